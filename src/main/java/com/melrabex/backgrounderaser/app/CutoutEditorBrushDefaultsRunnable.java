package com.melrabex.backgrounderaser.app;

/**
 * Sets the default brush size of 50 and smear distance of 20. It is posted to the editor view so it
 * runs after the view has handled the new bitmap.
 */
final class CutoutEditorBrushDefaultsRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.callback.owner.renderView.setBrushSize(50);
        this.callback.owner.renderView.setSmearDistance(20);
    }

    CutoutEditorBrushDefaultsRunnable(CutoutEditorBitmapLoadCallback callback) {
        this.callback = callback;
    }

    final CutoutEditorBitmapLoadCallback callback;
}
