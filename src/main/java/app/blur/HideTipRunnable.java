package app.blur;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

/**
 * Hides the loading icon.
 */
public final class HideTipRunnable implements Runnable {
   public final BgBlurActivity activity;

   public HideTipRunnable(BgBlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.loadingIcon.setVisibility(View.GONE);
   }
}
