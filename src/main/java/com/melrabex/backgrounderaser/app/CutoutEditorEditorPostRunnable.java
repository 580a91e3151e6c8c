package com.melrabex.backgrounderaser.app;

/**
 * Sets the default brush size of 50 and overlay scale of 20. It is posted to the editor view so it
 * runs after the view has handled the new bitmap.
 */
final class CutoutEditorEditorPostRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.listener.owner.renderView.setBrushSize(50);
        this.listener.owner.renderView.setSmearDistance(20);
    }

    CutoutEditorEditorPostRunnable(CutoutEditorBitmapLoadCallback listener) {
        this.listener = listener;
    }

    final CutoutEditorBitmapLoadCallback listener;
}
