package com.melrabex.backgrounderaser.ui.common;

import android.util.Log;

/**
 * Stand-in for the app's analytics error report: no analytics service can be reached here (Flurry is itself a
 * stand-in, see README), so the report goes to the log.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void reportError(String message) {
        Log.e("Analytics", message);
    }
}
