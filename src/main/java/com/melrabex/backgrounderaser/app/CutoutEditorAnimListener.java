/*
 * Animation listener tied to a BgBlurActivity whose start, repeat and end callbacks all have empty
 * bodies, so attaching it to an animation changes no state; it only keeps the owner reference
 * passed at construction.
 */
package com.melrabex.backgrounderaser.app;

import android.view.animation.Animation;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

final class CutoutEditorAnimListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
    }

    CutoutEditorAnimListener(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
