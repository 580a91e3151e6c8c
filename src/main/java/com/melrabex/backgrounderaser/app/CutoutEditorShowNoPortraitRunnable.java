/*
 * Shows the "No portrait found!" toast on the owner activity, passing its screen height to
 * ToastUtils, without the analytics events that the failure runnables in the AI cutout callback
 * also send.
 */
package com.melrabex.backgrounderaser.app;

import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import toastutil.ToastUtils;

public final class CutoutEditorShowNoPortraitRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ToastUtils.show(this.owner, "No portrait found!", this.owner.screenHeight);
    }

    public CutoutEditorShowNoPortraitRunnable(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
