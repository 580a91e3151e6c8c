package com.melrabex.backgrounderaser.app;

/**
 * Presenter callback that ignores both busy and ready changes.
 */
final class CutoutEditorActivity$PresenterCallbackNoop implements CutoutPresenter.PresenterCallback {
    @Override
    public final void onBusyChanged(boolean busy) {
    }

    @Override
    public final void onReadyChanged(boolean ready) {
    }

    CutoutEditorActivity$PresenterCallbackNoop(CutoutEditorActivity owner) {
        this.owner = owner;
    }

    final CutoutEditorActivity owner;
}
