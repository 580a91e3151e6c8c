/*
 * Stand-in for Firebase Remote Config (its old API, not served here): there is no config server, so a fetch
 * completes at once with no values, and activating copies nothing. Nothing in the app reads config values.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public Task<Void> fetch() {
        return new Task<>(true);
    }

    public boolean activateFetched() {
        return false;
    }
}
