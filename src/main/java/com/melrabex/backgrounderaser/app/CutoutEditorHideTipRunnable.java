/*
 * Keeps a reference to the owning BgBlurActivity and, when run, sets that activity's cutoutGuide
 * view to GONE; owner's cutoutGuide must already be set, or run throws.
 */
package com.melrabex.backgrounderaser.app;

import android.view.View;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

/**
 * Hides the tip image.
 */
final class CutoutEditorHideTipRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.owner.cutoutGuide.setVisibility(View.GONE);
    }

    CutoutEditorHideTipRunnable(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
