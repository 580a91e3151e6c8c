/*
 * Handles touches on the compare control. While a finger is down, the render view shows
 * originalBitmap and the icon is selected, and release or cancel restores the edited view and
 * deselects the icon.
 */
package app.blur;

import android.view.MotionEvent;
import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

public final class CompareTouchListener implements View.OnTouchListener {
   public final BgBlurActivity activity;

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // ACTION_DOWN: show the original while pressed, logged once per press. ACTION_UP and
      // ACTION_CANCEL: return to the edited view.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         this.activity.recordAction("Compare");
         this.activity.compareIcon.setSelected(true);
         this.activity.renderView.setShowOriginal(true, this.activity.originalBitmap);
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         this.activity.renderView.setShowOriginal(false, this.activity.originalBitmap);
         this.activity.compareIcon.setSelected(false);
      }

      // Returning true consumes ACTION_DOWN, which is needed for this listener to receive the
      // matching UP or CANCEL.
      return true;
   }

   public CompareTouchListener(BgBlurActivity activity) {
      this.activity = activity;
   }
}
