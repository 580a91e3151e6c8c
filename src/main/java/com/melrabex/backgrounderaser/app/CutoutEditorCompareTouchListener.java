package com.melrabex.backgrounderaser.app;

import android.view.MotionEvent;
import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

final class CutoutEditorCompareTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // While the finger is down the
        // view shows the original bitmap, and on release or cancel it shows the edited one again.
        // Each press is logged once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.recordAction("Compare");
            this.owner.compareIcon.setSelected(true);
            this.owner.renderView.setShowOriginal(true, this.owner.originalBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.owner.renderView.setShowOriginal(false, this.owner.originalBitmap);
            this.owner.compareIcon.setSelected(false);
        }
        // Returning true consumes the gesture, so the UP event of the same touch also reaches this
        // listener.
        return true;
    }

    CutoutEditorCompareTouchListener(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
