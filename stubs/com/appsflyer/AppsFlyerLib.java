/*
 * Stand-in for the AppsFlyer attribution SDK: the served SDK does not load under Robolectric without its
 * optional store-referrer libraries, and it reports to AppsFlyer's servers, which are not reached here.
 * Nothing is tracked.
 */
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        return this;
    }

    public void start(Context context) {
    }
}
