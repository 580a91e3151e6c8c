package com.melrabex.backgrounderaser.activity;

import android.view.View;

import sg.bigo.ads.R;

public final class EraserCallback implements BgBlurPresenter.Callback2 {

    public final EraserActivity activity;

    public EraserCallback(EraserActivity activity) {
        this.activity = activity;
    }

    /**
     * May be called off the UI thread, so icon changes are posted. hasMask is written at once on
     * the caller's thread.
     */
    @Override
    public void onUndoStateChanged(boolean canUndo) {
        if (canUndo) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.undoIcon.setImageResource(2131231452);
                }
            });
            activity.hasMask = true;
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.undoIcon.setImageResource(2131231453);
                }
            });
            activity.hasMask = false;
        }
    }

    /**
     * canSave is true when the mask is empty. That shows the empty-mask view and hides the invert
     * toggle. Views are touched directly, so callers must be on the UI thread.
     */
    @Override
    public void onSaveStateChanged(boolean canSave) {

        if (canSave) {
            activity.eraserUsed = false;
            activity.emptyMaskView.setVisibility(View.VISIBLE);
            activity.invertToggle.setVisibility(View.GONE);
            activity.invertLabel.setTextColor(activity.activity.getResources().getColor(2131099811));
        } else {
            activity.eraserUsed = true;
            activity.emptyMaskView.setVisibility(View.GONE);
            activity.invertToggle.setVisibility(View.VISIBLE);
            // The toggle and label colour follow invertMode.
            if (!activity.invertMode) {
                activity.invertToggle.setChecked(false);
                activity.invertLabel.setTextColor(activity.activity.getResources().getColor(R.color.black));
            } else {
                activity.invertToggle.setChecked(true);
                activity.invertLabel.setTextColor(activity.activity.getResources().getColor(2131099975));
            }
        }
    }
}
