/*
 * A click handler that hides the eraser screen's toast icon and records a flag through
 * PrefHelper.setFlag with AI_CUTOUT_TOAST and IS_CLOST.
 */
package app.eraser;

import android.view.View;

import com.melrabex.backgrounderaser.activity.EraserActivity;

import imageutil.PrefHelper;

public final class EraserCloseClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public EraserCloseClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    public void onClick(View view) {
        this.activity.hideToastIcon();
        PrefHelper.setFlag(this.activity.activity, "AI_CUTOUT_TOAST", "IS_CLOST");
    }
}
