package blur;

import com.melrabex.backgrounderaser.effect.view.BlurCutoutView;

/**
 * Resets the view's brightness seek bar to 0; run it on the UI thread.
 */
public final class ResetProgressRunnable implements Runnable {
    public final BlurCutoutView view;

    public ResetProgressRunnable(BlurCutoutView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.brightnessSeekBar.setProgress(0.0D);
    }
}
