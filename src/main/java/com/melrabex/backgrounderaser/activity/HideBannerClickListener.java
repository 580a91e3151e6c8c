/*
 * Click listener that sets the main activity's back dialog view to GONE, so the view is removed
 * from layout rather than leaving empty space.
 */
package com.melrabex.backgrounderaser.activity;

import android.view.View;

import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

public final class HideBannerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HideBannerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The ad layout is hidden and the activity stays open.
        this.activity.backDialog.setVisibility(View.GONE);
    }
}
