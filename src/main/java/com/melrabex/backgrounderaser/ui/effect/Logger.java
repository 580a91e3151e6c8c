package com.melrabex.backgrounderaser.ui.effect;

import android.util.Log;

/**
 * Debug, info and error logging, under the app's tag unless a tag is given.
 */
public class Logger {
    private static final String TAG = "BackgroundEraser";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
