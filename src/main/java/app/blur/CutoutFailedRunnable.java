package app.blur;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import toast.ToastUtils;

/** Shows that the AI cutout found no portrait (posted to the main thread). */
public final class CutoutFailedRunnable implements Runnable {
    public final BgBlurActivity activity;

    public CutoutFailedRunnable(BgBlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show(activity, "No portrait found!", activity.screenHeight);
    }
}
