/*
 * Dismisses the tip view and stores the "blurhelp" flag under "tips". It then plays the cutout
 * guide's frame animation, schedules CutoutEditorHelpHideRunnable to hide the guide after six
 * seconds, and starts the AI cutout.
 */
package com.melrabex.backgrounderaser.app;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import imageutil.PrefHelper;

final class CutoutEditorHelpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.owner.tipView.setVisibility(View.GONE);
        PrefHelper.setFlag(this.owner, "tips", "blurhelp");
        // The guide's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) this.owner.cutoutGuide.getDrawable();
        frameAnimation.start();
        new Handler().postDelayed(new CutoutEditorHelpHideRunnable(this), 6000);
        this.owner.startAiCutout("Cutout manually", 1049238);
    }

    CutoutEditorHelpClickListener(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
