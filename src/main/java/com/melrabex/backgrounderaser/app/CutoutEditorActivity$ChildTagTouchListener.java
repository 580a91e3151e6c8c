package com.melrabex.backgrounderaser.app;

import android.view.MotionEvent;
import android.view.View;

final class CutoutEditorActivity$ChildTagTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // Only acts when the container has children. It maps the container's tag to a picker tab:
        // CUT_OUT 1, BACKGROUND 2, MOTION 3, COLOR 4, and AI_CUTOUT or anything else 0.
        if (this.owner.container.getChildCount() > 0) {
            int pos = 0;
            // Tags are compared by reference, so only the PicItem.Callback2 instances themselves
            // match.
            if (this.owner.container.getTag() != PicItem.Callback2.AI_CUTOUT) {
                if (this.owner.container.getTag() == PicItem.Callback2.CUT_OUT) {
                    pos = 1;
                } else if (this.owner.container.getTag() == PicItem.Callback2.BACKGROUND) {
                    pos = 2;
                } else if (this.owner.container.getTag() == PicItem.Callback2.MOTION) {
                    pos = 3;
                } else if (this.owner.container.getTag() == PicItem.Callback2.COLOR) {
                    pos = 4;
                }
            }
            // Tag and children are cleared before the picker opens, so later touches on the empty
            // container do nothing.
            this.owner.container.setTag("");
            this.owner.container.removeAllViews();
            this.owner.picker.selectTab(pos);
            this.owner.picker.show();
        }
        // Returning false leaves the touch for the view's other handlers.
        return false;
    }

    CutoutEditorActivity$ChildTagTouchListener(CutoutEditorActivity owner) {
        this.owner = owner;
    }

    final CutoutEditorActivity owner;
}
