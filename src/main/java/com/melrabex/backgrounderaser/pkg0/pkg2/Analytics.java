package com.melrabex.backgrounderaser.pkg0.pkg2;

import android.util.Log;

import com.flurry.android.FlurryAgent;

/**
 * The app's analytics wrapper: events go to Flurry, error reports to the log.
 */
public class Analytics {
    public static void reportEvent(String name) {
        FlurryAgent.logEvent(name);
    }

    public static void reportError(String message) {
        Log.e("Analytics", message);
    }
}
