package com.melrabex.backgrounderaser.app;

/**
 * Hides the tip image. 8 is View.GONE.
 */
final class CutoutEditorActivity$HideTipRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.owner.tipImage.setVisibility(8);
    }

    CutoutEditorActivity$HideTipRunnable(CutoutEditorActivity owner) {
        this.owner = owner;
    }

    final CutoutEditorActivity owner;
}
