/*
 * Animation listener with empty callbacks, for places that must supply a listener but react to no
 * animation events.
 */
package app.blur;

import android.view.animation.Animation;

public final class NoopAnimationListener implements Animation.AnimationListener {
   @Override
   public final void onAnimationStart(Animation animation) {
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }
}
