package imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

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
}
