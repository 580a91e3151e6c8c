package app.eraser;

import com.melrabex.backgrounderaser.activity.EraserActivity;

import toastutil.ToastUtils;

/** Shows that the AI cutout found no portrait (posted to the main thread). */
public final class CutoutErrorRunnable implements Runnable {
    public final EraserActivity activity;

    public CutoutErrorRunnable(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show(activity.activity, "No portrait found!", activity.screenHeight);
    }
}
