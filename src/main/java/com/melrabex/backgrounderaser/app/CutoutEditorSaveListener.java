/*
 * Handles the outcome of saving the edited image. On success it logs the last effect's name when
 * one is set, stores the saved Uri on the owner and opens ShareActivity; on error it only hides
 * loading.
 */
package com.melrabex.backgrounderaser.app;

import android.content.Intent;
import android.net.Uri;

import com.melrabex.backgrounderaser.activity.ShareActivity;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.pkg0.pkg2.Analytics;

import imageutil.SaveCallback;

final class CutoutEditorSaveListener implements SaveCallback {

    @Override
    public final void onSaved(String path, Uri uri) {
        if (this.owner.lastEffect != null) {
            Analytics.logEvent("pFucEditor_itmSave", "items", this.owner.lastEffect.name);
        }
        this.owner.imageUri = uri;
        Intent intent = new Intent(this.owner.activity, ShareActivity.class);
        // The "ShareBmpPath" extra carries the Uri string, not the path argument.
        intent.putExtra("ShareBmpPath", this.owner.imageUri.toString());
        this.owner.startActivity(intent);
    }

    @Override
    public final void onError(Exception e) {
        this.owner.dismissLoading();
    }

    CutoutEditorSaveListener(BgBlurActivity owner) {
        this.owner = owner;
    }

    final BgBlurActivity owner;
}
