/*
 * Encodes a bitmap into a file on a single-thread executor and reports the outcome on the main
 * thread. start() records the task in the static currentTask and then queues run(). run() creates
 * the parent folders, compresses at quality 100 and catches any exception. It then posts the
 * result to the main looper, where the callback gets either the file's path and Uri or the
 * exception.
 */
package imageutil;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes a bitmap to a file on its own thread and reports the outcome on the main thread. The
 * task being written is currentTask until its callback clears it.
 */
public final class ExportTask implements Runnable {
    public static ExportTask currentTask;

    public final Bitmap bitmap;
    public final File file;
    public final Bitmap.CompressFormat format;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public SaveCallback callback;

    public ExportTask(Bitmap bitmap, File file, Bitmap.CompressFormat format, SaveCallback callback) {
        this.bitmap = bitmap;
        this.file = file;
        this.format = format;
        this.callback = callback;
    }

    public final void start() {
        currentTask = this;
        executor.execute(this);
    }

    @Override
    public void run() {
        Exception error = null;
        try {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // A false return from compress is turned into an IOException, so it reaches
                // onError like a write failure.
                if (!bitmap.compress(format, 100, out)) {
                    throw new IOException("cannot encode " + file);
                }
            }
        } catch (Exception e) {
            error = e;
        }
        // The lambda needs an effectively final copy of the caught exception.
        Exception failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The callback is read when the post runs on the main thread, not when the write ends,
            // so clearing it before then drops the report.
            SaveCallback target = callback;
            if (target == null) {
                return;
            }
            if (failure == null) {
                target.onSaved(file.getPath(), Uri.fromFile(file));
            } else {
                target.onError(failure);
            }
        });
    }
}
