package com.melrabex.backgrounderaser.activity;

import android.view.MotionEvent;
import android.view.View;

import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

public final class ContentTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public ContentTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.mainButtonClick();
        // Returning false leaves the touch unconsumed, so click handling still runs.
        // mainButtonClick is called for every motion event, not once per gesture.
        return false;
    }
}
