package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

/**
 * Callbacks of the share screen's steps.
 */
public final class ShareCallbacks {

    /** Told when ShareHelper.prepareShare is done, so the screen goes on. */
    public interface Callback {
        void onComplete();
    }
}
