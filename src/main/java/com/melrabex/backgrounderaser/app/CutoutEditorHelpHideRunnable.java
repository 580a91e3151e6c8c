package com.melrabex.backgrounderaser.app;

/**
 * Hides the animated tip image. HelpClickListener posts it six seconds after starting the
 * animation.
 */
final class CutoutEditorHelpHideRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.listener.owner.loadingIcon.setVisibility(8);
    }

    CutoutEditorHelpHideRunnable(CutoutEditorHelpClickListener listener) {
        this.listener = listener;
    }

    final CutoutEditorHelpClickListener listener;
}
