/*
 * Handles the result of saving for sharing. After a save it stores the returned uri on the
 * activity and opens ShareActivity with that uri's string as the ShareBmpPath extra, and a save
 * error only dismisses the loading indicator.
 */
package app.blur;

import android.content.Intent;
import android.net.Uri;

import com.melrabex.backgrounderaser.activity.ShareActivity;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

import imageutil.SaveCallback;

public final class ShareCallback implements SaveCallback {
   public final BgBlurActivity activity;

   @Override
   public final void onSaved(String path, Uri uri) {
      this.activity.imageUri = uri;
      Intent intent = new Intent(this.activity.activity, ShareActivity.class);
      intent.putExtra("ShareBmpPath", this.activity.imageUri.toString());
      this.activity.startActivity(intent);
   }

   public ShareCallback(BgBlurActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onError(Exception e) {
      this.activity.dismissLoading();
   }
}
