package com.melrabex.backgrounderaser.pkg0.pkg2;

import com.flurry.android.FlurryAgent;

/**
 * The app's analytics wrapper: events go to Flurry.
 */
public class Analytics {
    public static void reportEvent(String name) {
        FlurryAgent.logEvent(name);
    }
}
