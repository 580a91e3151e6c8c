package com.melrabex.backgrounderaser;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions for one screen: requestPermissions records what to ask for, finishRequest asks the
 * system, and the activity hands the answer to callback with the recorded request code.
 */
public class PermissionHelper {
    public final Activity activity;
    public String[] permissions;
    public int requestCode;
    public PermissionCallback callback;

    public interface PermissionCallback {
        void onPermissionResult(int requestCode);
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /** True when every recorded permission is already granted, so no request is needed. */
    public boolean hasAllPermissions() {
        return hasPermissions(activity, permissions);
    }

    public void finishRequest() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static int getTargetSdkVersion(Activity activity) {
        return activity.getApplicationInfo().targetSdkVersion;
    }

    public static boolean hasPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
