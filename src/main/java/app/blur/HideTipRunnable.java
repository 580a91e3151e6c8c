/*
 * Sets cutoutGuide to GONE when run, so the view is hidden and takes no layout space.
 */
package app.blur;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

/**
 * Hides the AI cutout guide animation.
 */
public final class HideTipRunnable implements Runnable {
   public final BgBlurActivity activity;

   public HideTipRunnable(BgBlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.cutoutGuide.setVisibility(View.GONE);
   }
}
