package com.melrabex.backgrounderaser;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * OK of the dialog shown after a permission was refused for good: opens the app's page in the system
 * settings, where the user can grant it.
 */
public class PermissionRationaleListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public PermissionRationaleListener(PermissionHelper helper, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
