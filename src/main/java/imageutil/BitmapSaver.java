package imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

/**
 * Saves a picture into the album dirName of the device's pictures folder; the saved file is
 * media-scanned and its path and Uri are handed to the callback on the main thread.
 */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    public static void save(Context context, Bitmap bitmap, String dirName, Bitmap.CompressFormat format, SaveCallback callback) {
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File file = new File(album, System.currentTimeMillis() + extension);
        new ExportTask(bitmap, file, format, new MediaSaveCallback(callback, context, file.getPath())).start();
    }
}
