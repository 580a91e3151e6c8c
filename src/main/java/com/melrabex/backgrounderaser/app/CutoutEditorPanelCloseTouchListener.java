/*
 * Closes the open tool panel on any touch while the container holds views. It maps the panel's tag
 * to a bottom bar position, clears the tag and the panel views, then selects that position and
 * refreshes the bar. Returning false leaves the touch unconsumed.
 */
package com.melrabex.backgrounderaser.app;

import android.view.MotionEvent;
import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.effect.view.EffectItem;

final class CutoutEditorPanelCloseTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.owner.toolContainer.getChildCount() > 0) {
            // AI_CUTOUT and any unlisted tag give 0; CUT_OUT, BACKGROUND, MOTION and COLOR give 1
            // to 4.
            int pos = 0;
            // Tags are compared by reference, so only the EffectType constants themselves
            // match.
            if (this.owner.toolContainer.getTag() != EffectItem.EffectType.AI_CUTOUT) {
                if (this.owner.toolContainer.getTag() == EffectItem.EffectType.CUT_OUT) {
                    pos = 1;
                } else if (this.owner.toolContainer.getTag() == EffectItem.EffectType.BACKGROUND) {
                    pos = 2;
                } else if (this.owner.toolContainer.getTag() == EffectItem.EffectType.MOTION) {
                    pos = 3;
                } else if (this.owner.toolContainer.getTag() == EffectItem.EffectType.COLOR) {
                    pos = 4;
                }
            }
            this.owner.toolContainer.setTag("");
            // With the children removed, later touches fail the child-count check and do nothing
            // until a panel is opened again.
            this.owner.toolContainer.removeAllViews();
            this.owner.bottomBar.setClickItem(pos);
            this.owner.bottomBar.verifyAdapter();
        }
        return false;
    }

    CutoutEditorPanelCloseTouchListener(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
