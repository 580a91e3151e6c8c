/*
 * Run six seconds after the help click; it hides the owner's cutout guide, reaching it through the
 * listener that scheduled it.
 */
package com.melrabex.backgrounderaser.app;

import android.view.View;

final class CutoutEditorHelpHideRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        this.listener.owner.cutoutGuide.setVisibility(View.GONE);
    }

    CutoutEditorHelpHideRunnable(CutoutEditorHelpClickListener listener) {
        this.listener = listener;
    }

    final CutoutEditorHelpClickListener listener;
}
