package imageutil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads pictures from a Uri, and decodes a material's pictures from a file or from the app's assets
 * (null when there is none).
 */
public final class BitmapLoader {

    /**
     * Decodes the picture behind uri, sampled down so that it is not much larger than maxSize on
     * its longer side; null when it cannot be read.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, int maxSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapUtils.decodeSampled(in, options, maxSize, maxSize);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Loads the picture off the main thread: decoded as loadBitmap does, turned upright by its
     * EXIF orientation and scaled so that its longer side is at most maxSize, then handed to the
     * callback on the main thread (null when it cannot be read).
     */
    public static void load(Context context, Uri uri, int maxSize, BitmapCallback callback) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = loadBitmap(app, uri, maxSize);
            if (bitmap != null) {
                int orientation = ExifInterface.ORIENTATION_NORMAL;
                try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                    orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, orientation);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmap = BitmapUtils.rotateAndResize(bitmap, (int) BitmapUtils.exifOrientationToDegrees(orientation), maxSize);
            }
            Bitmap result = bitmap;
            main.post(() -> callback.onBitmapLoaded(result));
        }).start();
    }

    public static Bitmap loadFromFile(String path) {
        return path != null && new File(path).isFile() ? decodeFile(path) : null;
    }

    public static Bitmap loadFromResources(Resources resources, String path) {
        return path == null ? null : decodeAsset(resources, path.replace("file:///android_asset/", ""));
    }

    public static Bitmap decodeAsset(Resources resources, String name) {
        try (InputStream in = resources.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap decodeFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
