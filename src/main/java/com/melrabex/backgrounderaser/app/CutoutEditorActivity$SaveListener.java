package com.melrabex.backgrounderaser.app;

import android.content.Intent;
import android.net.Uri;

import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.SaveCallback;
import com.melrabex.backgrounderaser.app.ui.editor.widget.ShareActivity;
import com.melrabex.backgrounderaser.pkg0.pkg2.Analytics;

/**
 * Save callback for the editor. On success it opens ShareActivity with the saved Uri. On failure
 * it only hides the loading indicator.
 */
final class CutoutEditorActivity$SaveListener implements SaveCallback {

    @Override
    public final void onSaved(String path, Uri uri) {
        if (this.owner.item != null) {
            // The item name is logged only when an item is selected. Saving without an item still
            // goes on to sharing.
            Analytics.logEvent("pFucEditor_itmSave", "items", this.owner.item.name);
        }
        this.owner.pendingUri = uri;
        Intent intent = new Intent(this.owner.activityContext, ShareActivity.class);
        // The Uri is passed to ShareActivity as a string extra and is also kept on the activity as
        // pendingUri.
        intent.putExtra("ShareBmpPath", this.owner.pendingUri.toString());
        this.owner.startActivity(intent);
    }

    @Override
    public final void onSaveFailed(Exception e) {
        this.owner.hideLoading();
    }

    CutoutEditorActivity$SaveListener(CutoutEditorActivity owner) {
        this.owner = owner;
    }

    final CutoutEditorActivity owner;
}
