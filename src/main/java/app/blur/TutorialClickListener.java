/*
 * Closes the help tip on click. It hides tipView, records the tip flag through PrefHelper, plays
 * the cutoutGuide frame animation for six seconds before hiding the guide, and starts the AI
 * cutout.
 */
package app.blur;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import imageutil.PrefHelper;

public final class TutorialClickListener implements View.OnClickListener {
   public final BgBlurActivity activity;

   @Override
   public final void onClick(View v) {
      this.activity.tipView.setVisibility(View.GONE);
      PrefHelper.setFlag(this.activity, "tips", "blurhelp");
      // The cast requires cutoutGuide to hold an AnimationDrawable, and any other drawable throws
      // ClassCastException.
      AnimationDrawable animationDrawable = (AnimationDrawable)this.activity.cutoutGuide.getDrawable();
      animationDrawable.start();
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            TutorialClickListener.this.activity.cutoutGuide.setVisibility(View.GONE);
         }
      }, 6000L);
      // Starts the cutout as soon as the tip is closed. SourceLoadCallback makes the same call
      // when tips are off.
      this.activity.startAiCutout("Cutout manually", 1049238);
   }

   public TutorialClickListener(BgBlurActivity activity) {
      this.activity = activity;
   }
}
