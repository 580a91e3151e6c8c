package com.melrabex.backgrounderaser;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's Remote Config instance, set up once by the Application.
 */
public class FirebaseInitializer {
    private static FirebaseInitializer instance;

    public FirebaseRemoteConfig remoteConfig;

    public static synchronized FirebaseInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseInitializer();
        }
        return instance;
    }
}
