package imageutil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a material's pictures from a file, or from the app's assets; null when there is none.
 */
public final class BitmapLoader2 {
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
}
