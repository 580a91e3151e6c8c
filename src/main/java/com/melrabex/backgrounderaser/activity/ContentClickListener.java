package com.melrabex.backgrounderaser.activity;

import android.view.View;

/**
 * Forwards taps to MainActivity.onContentTouched, the same callback ContentTouchListener uses.
 */
public final class ContentClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ContentClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onContentTouched();
    }
}
