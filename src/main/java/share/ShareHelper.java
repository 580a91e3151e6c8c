package share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ads.AdManager;

import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.ShareCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.Logger;

/**
 * Shares a picture with other apps.
 */
public final class ShareHelper {

    /**
     * Writes the bitmap to the cache as "share/<tag>.png" and sends it with ACTION_SEND (image/*,
     * the file's content Uri, the text): to the app pkg when it is given, where a missing app gives
     * a message; else through the system chooser.
     */
    public static void share(Activity activity, String pkg, String tag, String text, Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "share/" + tag + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.log("ShareHelper++share++" + e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (pkg == null) {
            activity.startActivity(Intent.createChooser(intent, tag));
            return;
        }
        intent.setPackage(pkg);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "The app is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The share screen's ad: shows the interstitial in the given scene when one is ready, then the
     * callback goes on.
     */
    public static void prepareShare(String scene, Activity activity, ShareCallbacks.Callback callback) {
        AdManager adManager = AdManager.getInstance();
        if (adManager.isAdAvailable()) {
            adManager.interstitial.showAd(activity, scene);
        }
        callback.onComplete();
    }
}
