/* Stand-in for Flurry's page-event call as the app names it (com.flurry.android.b_2.a): logs the page by name. */
package com.flurry.android;

public final class b_2 {
    public static void a(String page) {
        FlurryAgent.logEvent(page);
    }
}
