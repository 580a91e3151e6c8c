package com.melrabex.backgrounderaser.app;

import android.view.MotionEvent;
import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

final class CutoutEditorActivity$CompareTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        this.owner.recordAction("Compare");
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. While the finger is down the view shows the
        // original bitmap, and on release it shows the edited one again.
        if (event.getAction() == 0) {
            this.owner.revertIcon.setSelected(true);
            this.owner.renderView.setShowOriginal(true, this.owner.originalBitmap);
        } else if (event.getAction() == 1) {
            this.owner.renderView.setShowOriginal(false, this.owner.originalBitmap);
            this.owner.revertIcon.setSelected(false);
        }
        // Returning true consumes the gesture, so the UP event of the same touch also reaches this
        // listener.
        return true;
    }

    CutoutEditorActivity$CompareTouchListener(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
