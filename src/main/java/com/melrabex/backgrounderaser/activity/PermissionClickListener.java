/*
 * Click handler that checks the permission set for the running Android version before opening the
 * material picker. When that set is not fully granted, it requests the set with request code 1
 * (media) or 0 (storage) and does not navigate; the activity's permission callback receives the
 * result. After either branch it starts loading the interstitial ad if none is loaded yet.
 */
package com.melrabex.backgrounderaser.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import ads.RewardAdManager;

import com.melrabex.backgrounderaser.PermissionHelper;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

public final class PermissionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Android 13+ uses the media permissions, older versions the storage permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasPermissions(activity, activity.mediaPermissions)) {
                ActivityCompat.requestPermissions(activity, activity.mediaPermissions, 1);
            } else {
                activity.startActivity(new Intent(activity.activityContext, SelectionMaterialActivity.class));
            }
        } else if (!PermissionHelper.hasPermissions(activity, activity.storagePermissions)) {
            ActivityCompat.requestPermissions(activity, activity.storagePermissions, 0);
        } else {
            activity.startActivity(new Intent(activity.activityContext, SelectionMaterialActivity.class));
        }
        // This runs whatever the permission state, so the ad can preload while a permission
        // request is still pending.
        if (!RewardAdManager.getInstance().isLoaded()) {
            RewardAdManager.getInstance().interstitialAd.loadAd();
        }
    }
}
