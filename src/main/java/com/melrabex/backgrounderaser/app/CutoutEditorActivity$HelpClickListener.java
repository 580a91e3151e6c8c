package com.melrabex.backgrounderaser.app;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

final class CutoutEditorActivity$HelpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.owner.tipView.setVisibility(8);
        PrefHelper.putString(this.owner, "tips", "blurhelp");
        // The tip image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) this.owner.tipImage.getDrawable();
        frameAnimation.start();
        // 6000 ms, so the help animation stays visible for six seconds.
        new Handler().postDelayed(new CutoutEditorActivity$HelpHideRunnable(this), 6000);
        // The same scroll is triggered after a bitmap loads while tips are not yet shown.
        this.owner.scrollTags("Cutout manually", CutoutEditorActivity.REQ_AI_SUCCESS);
    }

    CutoutEditorActivity$HelpClickListener(CutoutEditorActivity owner) {
        this.owner = owner;
    }

    final CutoutEditorActivity owner;
}
