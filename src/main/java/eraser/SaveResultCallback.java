package eraser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.activity.ShareActivity;

import imageutil.SaveCallback;

/**
 * Opens the share screen with the saved picture's Uri; a failed save dismisses the loading and the
 * progress panel.
 */
public final class SaveResultCallback implements SaveCallback {
    public final EraserActivity activity;

    public SaveResultCallback(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(String path, Uri uri) {
        Intent intent = new Intent(this.activity.activity, ShareActivity.class);
        intent.putExtra("ShareBmpPath", uri.toString());
        this.activity.startActivity(intent);
    }

    @Override
    public void onError(Exception e) {
        this.activity.dismissLoading();
        // Ends the progress past its last step (101), so no later step shows the panel again.
        this.activity.progressValue = 102;
        this.activity.progressLayout.setVisibility(View.GONE);
    }
}
