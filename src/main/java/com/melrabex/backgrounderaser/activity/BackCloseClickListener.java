/*
 * Click handler that closes the main screen only when its back dialog's tag reads
 * "showBackNativeAd"; with any other tag the tap does nothing.
 */
package com.melrabex.backgrounderaser.activity;

import android.view.View;

import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

public final class BackCloseClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackCloseClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        if ("showBackNativeAd".equals(this.activity.backDialog.getTag().toString())) {
            this.activity.finish();
        }
    }
}
