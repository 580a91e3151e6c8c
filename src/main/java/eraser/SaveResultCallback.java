package eraser;

import android.content.Intent;
import android.net.Uri;

import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.activity.ShareActivity;

import imageutil.SaveCallback;

/**
 * Opens the share screen with the saved picture's Uri; a failed save only dismisses the loading.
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
    }
}
