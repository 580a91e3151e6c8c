/*
 * Stand-in for the Flurry analytics SDK (not served by any registry here): the members the app calls.
 * Events are written to the log; nothing is sent anywhere.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    static boolean logEnabled;

    public static void logEvent(String name) {
        if (logEnabled) Log.i("FlurryAgent", "event " + name);
    }

    public static final class Builder {
        private boolean log;

        public Builder withLogEnabled(boolean enabled) {
            log = enabled;
            return this;
        }

        public void build(Context context, String apiKey) {
            logEnabled = log;
        }
    }
}
