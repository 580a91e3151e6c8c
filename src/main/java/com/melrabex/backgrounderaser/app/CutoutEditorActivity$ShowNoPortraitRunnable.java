package com.melrabex.backgrounderaser.app;

/**
 * Shows the "No portrait found!" toast, sized by screen height, for posting to a handler.
 */
final class CutoutEditorActivity$ShowNoPortraitRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ToastHelper.show(this.owner, "No portrait found!", this.owner.screenHeight);
    }

    CutoutEditorActivity$ShowNoPortraitRunnable(CutoutEditorActivity owner) {
        this.owner = owner;
    }

    final CutoutEditorActivity owner;
}
