package com.melrabex.backgrounderaser.pkg0.pkg2;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;

/**
 * The app's analytics wrapper: events go to Flurry, error reports to the log.
 */
public class Analytics {
    public static void reportEvent(String name) {
        FlurryAgent.logEvent(name);
    }

    /** An event with one parameter; the stand-in SDK takes the event's name. */
    public static void logEvent(String name, String key, String value) {
        FlurryAgent.logEvent(name);
    }

    public static void logEvent(Context context, String name) {
        FlurryAgent.logEvent(name);
    }

    public static void reportError(String message) {
        Log.e("Analytics", message);
    }
}
