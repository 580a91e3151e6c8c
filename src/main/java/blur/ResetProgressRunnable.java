package blur;

import com.melrabex.backgrounderaser.effect.view.BlurCutoutView;

/**
 * Resets the view's alpha seek bar to 0; run it on the UI thread.
 */
public final class ResetProgressRunnable implements Runnable {
    public final BlurCutoutView view;

    public ResetProgressRunnable(BlurCutoutView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.alphaSeekBar.setProgress(0.0D);
    }
}
