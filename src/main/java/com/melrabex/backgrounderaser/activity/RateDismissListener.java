/*
 * Dismiss callback for the rating dialogs that does nothing.
 */
package com.melrabex.backgrounderaser.activity;

import rate.RateDialogBase;

public final class RateDismissListener implements RateDialogBase.OnDismissListener {
    @Override
    public final void onDismiss() {
    }
}
