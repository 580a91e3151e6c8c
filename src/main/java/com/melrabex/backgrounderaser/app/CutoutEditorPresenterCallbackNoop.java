/*
 * Used where the presenter needs an EditStateCallback but the screen reacts to neither change;
 * neither callback reads the stored owner.
 */
package com.melrabex.backgrounderaser.app;

import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

/**
 * Presenter callback that ignores both busy and ready changes.
 */
final class CutoutEditorPresenterCallbackNoop implements BgBlurPresenter.EditStateCallback {
    @Override
    public final void onSaveStateChanged(boolean empty) {
    }

    @Override
    public final void onUndoStateChanged(boolean canUndo) {
    }

    CutoutEditorPresenterCallbackNoop(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
