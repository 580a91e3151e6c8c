package com.melrabex.backgrounderaser.pkg0;

import android.content.Context;

/**
 * Start-up hook that screens call when they open; it keeps the application context, once.
 */
public class AppInitializer {
    private static Context appContext;

    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
