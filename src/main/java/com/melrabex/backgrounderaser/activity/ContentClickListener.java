/*
 * Click listener that holds only the main activity reference and hands every tap to its
 * mainButtonClick.
 */
package com.melrabex.backgrounderaser.activity;

import android.view.View;

import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

/**
 * Forwards taps to MainActivity.mainButtonClick, the same callback ContentTouchListener uses.
 */
public final class ContentClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ContentClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.mainButtonClick();
    }
}
