package com.melrabex.backgrounderaser.pkg0;

import android.content.Context;

/**
 * Start-up hook that screens call when they open. Nothing that the app reads is set up here: the
 * Application's onCreate starts the SDKs.
 */
public class AppInitializer {
    public static void init(Context context) {
    }
}
