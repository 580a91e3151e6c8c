package app.gl;

import android.opengl.Matrix;

import com.google.android.exoplayer2.source.SequenceableLoader;

/**
 * Serves either as a loader over several SequenceableLoader instances or as a 4x4 matrix, depending on the
 * constructor; calling a method of the other role throws ClassCastException.
 */
public final class CompositeLoader implements SequenceableLoader {

    // Holds either the 4x4 matrix (float[16]) or the composed loaders (SequenceableLoader[]).
    public Object data;

    /**
     * @param mediaLoaders The individual {@link SequenceableLoader}s.
     */
    public CompositeLoader(SequenceableLoader[] mediaLoaders) {
        // The array is stored as given; an empty array makes getNextLoadPositionUs return
        // Long.MIN_VALUE and isLoading return false.
        this.data = mediaLoaders;
    }

    public CompositeLoader() {
        // The matrix role starts as the identity.
        data = new float[16];
        reset();
    }

    /**
     * Loads as much as possible of its composite media.
     *
     * @param positionUs The current playback position.
     * @return True if any loader made progress. False otherwise.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        long loadPositionUs;
        // Repeats until every loader is finished or a full pass makes no progress.
        while (true) {
            loadPositionUs = getNextLoadPositionUs();
            if (loadPositionUs == Long.MIN_VALUE) {
                break;
            }
            // Keep loading while any loader makes progress.
            SequenceableLoader[] mediaLoaders = (SequenceableLoader[]) data;
            boolean madeProgressThisIteration = false;
            for (SequenceableLoader mediaLoader : mediaLoaders) {
                long mediaLoaderNextLoadPositionUs = mediaLoader.getNextLoadPositionUs();
                boolean isAtNextLoadPosition = mediaLoaderNextLoadPositionUs == loadPositionUs;
                // A loader is driven if it holds the earliest next load position, or if it is
                // unfinished and its position is at or before playback.
                if (isAtNextLoadPosition
                        || (mediaLoaderNextLoadPositionUs != Long.MIN_VALUE
                        && mediaLoaderNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration |= mediaLoader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
            if (!madeProgressThisIteration) {
                // We didn't make any progress, so break and return whether we've loaded anything at all.
                break;
            }
        }
        return madeProgress;
    }

    /**
     * Lets each loader re-evaluate its buffer.
     *
     * @param positionUs The current playback position.
     */
    @Override
    public final void reevaluateBuffer(long positionUs) {
        SequenceableLoader[] mediaLoaders = (SequenceableLoader[]) data;
        for (SequenceableLoader mediaLoader : mediaLoaders) {
            mediaLoader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Returns the next load time, or {@link Long#MIN_VALUE} if loading has finished.
     */
    @Override
    public final long getNextLoadPositionUs() {
        SequenceableLoader[] mediaLoaders = (SequenceableLoader[]) data;
        // Long.MIN_VALUE marks a finished loader and is left out of the minimum; if all are
        // finished the sentinel is returned. E.g. {500, MIN_VALUE, 300} gives 300.
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader mediaLoader : mediaLoaders) {
            long currentNextLoadPositionUs = mediaLoader.getNextLoadPositionUs();
            if (currentNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, currentNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    /**
     * Returns the smallest buffered position of the loaders, or {@link Long#MIN_VALUE} if none of
     * them has buffered data.
     */
    @Override
    public final long getBufferedPositionUs() {
        SequenceableLoader[] mediaLoaders = (SequenceableLoader[]) data;
        // Same rule as getNextLoadPositionUs: finished loaders are skipped.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader mediaLoader : mediaLoaders) {
            long mediaLoaderBufferedPositionUs = mediaLoader.getBufferedPositionUs();
            if (mediaLoaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, mediaLoaderBufferedPositionUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public final boolean isLoading() {
        SequenceableLoader[] mediaLoaders = (SequenceableLoader[]) data;
        for (SequenceableLoader mediaLoader : mediaLoaders) {
            if (mediaLoader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    public final void reset() {
        Matrix.setIdentityM((float[]) this.data, 0);
    }

    /**
     * Pre-multiplies, this = transformation × this, so the new transformation applies after those
     * already present.
     */
    public final void multiply(CompositeLoader transformation) {
        float[] matrix = (float[]) data;
        Matrix.multiplyMM(matrix, 0, (float[]) transformation.data, 0, matrix, 0);
    }

    /**
     * Replaces the matrix with a scale about (-1, -1). Because multiply pre-multiplies, points are
     * shifted by +1, scaled, then shifted back: with x = 0.5, x coordinate 1 maps to 0 and -1
     * stays -1.
     */
    public final void scale(float x, float y) {
        reset();
        translate(1.0F, 1.0F, -0.0F);
        CompositeLoader transformation = new CompositeLoader();
        transformation.reset();
        Matrix.scaleM((float[]) transformation.data, 0, x, y, 1.0F);
        multiply(transformation);
        translate(-1.0F, -1.0F, 0.0F);
    }

    public final void translate(float x, float y, float z) {
        CompositeLoader transformation = new CompositeLoader();
        transformation.reset();
        Matrix.translateM((float[]) transformation.data, 0, x, y, z);
        multiply(transformation);
    }
}
