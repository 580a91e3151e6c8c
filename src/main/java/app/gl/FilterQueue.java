package app.gl;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * Draws the picture through the filter: GPUImage's renderer on GL. Without GL (software set) the
 * frame is computed by SoftwareRender from the same filters.
 */
public final class FilterQueue extends GPUImageRenderer {
    public GPUImageFilter filter;
    public int glTextureId = -1;
    public FrameCallback bitmapCallback;
    public Bitmap bitmap;
    /** The last frame drawn without GL. */
    public Bitmap frame;
    public boolean software;

    public FilterQueue(GPUImageFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (!software) {
            setImageBitmap(bitmap, false);
        }
    }

    public final void enqueue(Runnable runnable) {
        if (!software) {
            runOnDraw(runnable);
        }
    }

    final void useFilter(GPUImageFilter filter) {
        this.filter = filter;
        setFilter(filter);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (software) {
            frame = SoftwareRender.apply(filter, bitmap);
        } else {
            super.onDrawFrame(gl);
        }
    }

    public interface FrameCallback {
        void onGetBitmap(Bitmap bitmap);
    }
}
