/*
 * Closes an open tool panel on touch. When toolContainer has children, the panel's EffectType tag
 * is mapped to a bottom bar position, the tag and children are cleared, and bottomBar reselects
 * that position.
 */
package app.blur;

import android.view.MotionEvent;
import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.effect.view.EffectItem;

public final class PanelCloseTouchListener implements View.OnTouchListener {
   public final BgBlurActivity activity;

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // Nothing happens when no panel is open.
      if (this.activity.toolContainer.getChildCount() > 0) {
         int index = 0;
         // The tags AI_CUTOUT, CUT_OUT, BACKGROUND, MOTION and COLOR map to positions 0 through 4,
         // and any other tag also gives 0.
         if (this.activity.toolContainer.getTag() != EffectItem.EffectType.AI_CUTOUT) {
            if (this.activity.toolContainer.getTag() == EffectItem.EffectType.CUT_OUT) {
               index = 1;
            } else if (this.activity.toolContainer.getTag() == EffectItem.EffectType.BACKGROUND) {
               index = 2;
            } else if (this.activity.toolContainer.getTag() == EffectItem.EffectType.MOTION) {
               index = 3;
            } else if (this.activity.toolContainer.getTag() == EffectItem.EffectType.COLOR) {
               index = 4;
            } else {
               index = 0;
            }
         }

         // Setting the tag to an empty string stops later checks against EffectType values from
         // matching a panel that is now closed.
         this.activity.toolContainer.setTag("");
         this.activity.toolContainer.removeAllViews();
         this.activity.bottomBar.setClickItem(index);
         this.activity.bottomBar.verifyAdapter();
      }

      // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
      return false;
   }

   public PanelCloseTouchListener(BgBlurActivity activity) {
      this.activity = activity;
   }
}
