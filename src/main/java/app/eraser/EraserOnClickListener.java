/*
 * A click handler that starts the cutout. When the activity's source bitmap exists and is not
 * recycled, it shows loading and runs MelraBexTask on a new thread; in every case it then records
 * the toast flag and hides the toast icon.
 */
package app.eraser;

import android.view.View;

import com.melrabex.backgrounderaser.activity.EraserActivity;

import imageutil.PrefHelper;

public final class EraserOnClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public EraserOnClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void onClick(View view) {
        if (this.activity.sourceBitmap != null && !this.activity.sourceBitmap.isRecycled()) {
            this.activity.showLoading();
            new Thread(new MelraBexTask(this.activity)).start();
        }

        PrefHelper.setFlag(this.activity.activity, "AI_CUTOUT_TOAST", "IS_CLOST");
        this.activity.hideToastIcon();
    }
}
