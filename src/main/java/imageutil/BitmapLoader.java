package imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads pictures from a Uri.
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

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
