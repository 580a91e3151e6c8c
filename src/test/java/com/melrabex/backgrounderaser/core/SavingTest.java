/*
 * Checks that BitmapSaver writes a bitmap as a PNG into an album folder under the public Pictures
 * directory. It reports the outcome through a SaveCallback: onSaved receives the file's Uri and
 * onError receives the exception. The callback only records what it gets in two atomic references.
 * Each test polls those references with EditingSupport.waitFor, because the callback can arrive
 * after save returns.
 */
package com.melrabex.backgrounderaser.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import imageutil.BitmapSaver;
import imageutil.ExportTask;
import imageutil.SaveCallback;

/** Saving the result: a PNG in the app's album, its Uri handed on; a failed write is reported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavingTest {
    /**
     * Atomic references, so a value set by a callback on another thread is visible to the polling
     * test thread.
     */
    private final AtomicReference<Uri> saved = new AtomicReference<>();
    private final AtomicReference<Exception> failed = new AtomicReference<>();
    private final SaveCallback callback = new SaveCallback() {
        @Override
        public void onSaved(String path, Uri uri) {
            saved.set(uri);
        }

        @Override
        public void onError(Exception e) {
            failed.set(e);
        }
    };

    @Test
    public void savesThePngAndHandsItsUriOn() throws Exception {
        Bitmap result = EditingSupport.picture();
        BitmapSaver.save(RuntimeEnvironment.getApplication(), result, "Background Eraser", Bitmap.CompressFormat.PNG, callback);
        // Blocks until onSaved has stored a Uri; without this wait the assertions below would read
        // null.
        EditingSupport.waitFor(() -> saved.get() != null);

        // The Uri's path is used directly as a file path, so the test expects a file Uri pointing
        // into the album folder.
        File file = new File(saved.get().getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Background Eraser"),
                file.getParentFile());
        assertTrue(file.getName().endsWith(".png"));
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        // sameAs compares size, config and every pixel; PNG is lossless, so the decoded file must
        // match the source exactly.
        assertTrue(written.sameAs(result));
        // After a completed save, ExportTask.currentTask is expected to be back to null.
        assertEquals(null, ExportTask.currentTask);
    }

    @Test
    public void aFailedWriteIsReported() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates Pictures first, so that createNewFile below can succeed.
        pictures.mkdirs();
        // A file where the album folder should be.
        assertTrue(new File(pictures, "Blocked").createNewFile());

        // The album name equals the plain file just created, so the album folder cannot be made
        // there and the save has to fail.
        BitmapSaver.save(RuntimeEnvironment.getApplication(), EditingSupport.picture(), "Blocked", Bitmap.CompressFormat.PNG, callback);
        EditingSupport.waitFor(() -> failed.get() != null);

        assertNotNull(failed.get());
        // A failed save must not also call onSaved.
        assertEquals(null, saved.get());
    }
}
