/*
 * Reflects the presenter's edit state in EraserActivity. Undo availability swaps the repair
 * button's icon and records hasUndo, and the save state toggles the invert control and records
 * eraserUsed.
 */
package com.melrabex.backgrounderaser.activity;

import android.view.View;

import com.melrabex.backgrounderaser.R;

public final class EraserCallback implements BgBlurPresenter.EditStateCallback {

    public final EraserActivity activity;

    public EraserCallback(EraserActivity activity) {
        this.activity = activity;
    }

    /**
     * May be called off the UI thread, so icon changes are posted. hasUndo is written at once on
     * the caller's thread.
     */
    @Override
    public void onUndoStateChanged(boolean canUndo) {
        if (canUndo) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.repairButton.setImageResource(R.drawable.undo_enabled);
                }
            });
            activity.hasUndo = true;
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.repairButton.setImageResource(R.drawable.undo_disabled);
                }
            });
            activity.hasUndo = false;
        }
    }

    /**
     * True, which the presenter sends for an empty mask, hides the invert toggle behind its
     * disabled icon and greys the label. False shows the toggle. Unlike onUndoStateChanged, the
     * views are changed directly rather than posted, so the caller must already be on the UI
     * thread.
     */
    @Override
    public void onSaveStateChanged(boolean canSave) {

        if (canSave) {
            activity.eraserUsed = false;
            activity.invertDisabledIcon.setVisibility(View.VISIBLE);
            activity.invertIcon.setVisibility(View.GONE);
            activity.invertText.setTextColor(activity.activity.getResources().getColor(R.color.main_gray_color));
        } else {
            activity.eraserUsed = true;
            activity.invertDisabledIcon.setVisibility(View.GONE);
            activity.invertIcon.setVisibility(View.VISIBLE);
            // The toggle and label colour follow inverted.
            if (!activity.inverted) {
                activity.invertIcon.setChecked(false);
                activity.invertText.setTextColor(activity.activity.getResources().getColor(R.color.black));
            } else {
                activity.invertIcon.setChecked(true);
                activity.invertText.setTextColor(activity.activity.getResources().getColor(R.color.the_selected));
            }
        }
    }
}
