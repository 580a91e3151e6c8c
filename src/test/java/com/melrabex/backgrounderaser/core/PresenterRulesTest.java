/*
 * Tests the presenter's rules for brush, undo, clear, mask updates and picture loading. ready()
 * builds a rendered EditingSupport and then installs an EditStateCallback that records each report
 * as text in states. That lets tests assert the exact order of save-state and undo-state reports.
 * Mask checks read the red channel at the mask's centre, which the standard stroke from x 20 to
 * 100 at y 60 crosses. The loader tests write files to the cache folder and wait on the main
 * looper for BitmapLoader's callback.
 */
package com.melrabex.backgrounderaser.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.melrabex.backgrounderaser.activity.BgBlurPresenter;
import com.melrabex.backgrounderaser.view.BlurBrushView;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.gl.ClearMode;
import imageutil.BitmapLoader;
import mvp.EditorView;

/** The rules that the brush, the undo and the loading rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PresenterRulesTest {
    /**
     * JUnit builds a new test instance for each test, so each test starts with an empty list.
     */
    private final List<String> states = new ArrayList<>();

    private EditingSupport ready() {
        EditingSupport core = new EditingSupport(RuntimeEnvironment.getApplication(), EditingSupport.picture());
        core.render(core::load);
        // The callback is set after the render, so reports made while loading are not recorded.
        // The undo test relies on states being empty at this point.
        core.presenter.callback = new BgBlurPresenter.EditStateCallback() {
            @Override
            public void onSaveStateChanged(boolean empty) {
                states.add("empty " + empty);
            }

            @Override
            public void onUndoStateChanged(boolean canUndo) {
                states.add("undo " + canUndo);
            }
        };
        return core;
    }

    /**
     * A red value of 0 means the centre is unpainted; 255 means it is fully painted.
     */
    private static int centreRed(Bitmap mask) {
        return Color.red(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2));
    }

    @Test
    public void restoreBrushClearsWhatThePaintBrushPainted() {
        EditingSupport core = ready();
        core.stroke(20, 100, 60);
        // Going by the assertions, after finishStroke the second identical stroke clears what the
        // first painted at the centre. Both strokes are still kept, as two paths.
        core.presenter.finishStroke();
        core.stroke(20, 100, 60);

        assertEquals(0, centreRed(core.presenter.brushRenderer.bitmap));
        assertEquals(2, core.presenter.brushRenderer.paths.size());
    }

    @Test
    public void undoReportsTheEmptyMaskAndDoesNothingWithoutStrokes() {
        EditingSupport core = ready();
        // With no strokes, undo reports nothing at all. After one stroke, states is cleared so
        // that only undo's own reports remain: first "undo false", then "empty true".
        core.presenter.undo();
        assertTrue(states.isEmpty());

        core.stroke(20, 100, 60);
        states.clear();
        core.presenter.undo();
        assertEquals(List.of("undo false", "empty true"), states);
    }

    @Test
    public void aStrokeAfterUndoDropsTheRedoList() {
        EditingSupport core = ready();
        core.stroke(20, 100, 60);
        core.presenter.undo();
        // The undone stroke moves to undonePaths. A new stroke empties that list and leaves just
        // itself in paths.
        assertEquals(1, core.presenter.brushRenderer.undonePaths.size());

        core.stroke(20, 100, 30);
        assertEquals(0, core.presenter.brushRenderer.undonePaths.size());
        assertEquals(1, core.presenter.brushRenderer.paths.size());
    }

    @Test
    public void clearAllEmptiesTheMask() {
        EditingSupport core = ready();
        core.stroke(20, 100, 60);
        core.presenter.clearAll();

        assertEquals(0, centreRed(core.presenter.brushRenderer.bitmap));
        assertTrue(core.presenter.brushRenderer.paths.isEmpty());
        // Only the last report is checked, because clearAll may make more than one.
        assertEquals("undo false", states.get(states.size() - 1));
    }

    @Test
    public void maskUpdatesReachTheViewInOrderOnTheMainThread() {
        EditingSupport core = ready();
        List<Thread> threads = new CopyOnWriteArrayList<>();
        // The proxy records the thread of every EditorView call and returns null. That works
        // because the EditorView methods implemented in EditingSupport are all void.
        core.presenter.view = (EditorView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {EditorView.class}, (proxy, method, args) -> {
                    threads.add(Thread.currentThread());
                    return null;
                });
        // An immutable copy of the mask is applied while the presenter's real view is replaced by
        // the proxy.
        core.presenter.applyMaskBitmap(core.presenter.brushRenderer.bitmap.copy(Bitmap.Config.ARGB_8888, false));
        // As the cutout's callbacks do, the reset is posted after the mask.
        new Handler(Looper.getMainLooper()).post(core.presenter::resetEditing);
        // Waiting for more than two calls and then idling the main looper lets the rest run. Every
        // call must have come on the main thread, and a final stage of ClearMode.ALL shows that
        // the reset was applied after the mask updates.
        EditingSupport.waitFor(() -> threads.size() > 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(threads.stream().allMatch(t -> t == Looper.getMainLooper().getThread()));
        assertEquals("the cutout's reset comes last", ClearMode.ALL, core.presenter.stage);
    }

    @Test
    public void applyingNoMaskKeepsTheOverlayInPlace() {
        EditingSupport core = ready();
        Bitmap white = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        core.presenter.applyMaskBitmap(white);
        // The mask comes from the white bitmap, whose red is 255 and which adds no paths; the null
        // mask that follows must leave that result unchanged.
        core.presenter.applyMaskBitmap(null);

        assertEquals(255, centreRed(core.presenter.brushRenderer.bitmap));
        assertTrue(core.presenter.brushRenderer.paths.isEmpty());
    }

    @Test
    public void brushStylesSetTheStrokeHardness() {
        EditingSupport core = ready();
        core.presenter.setBrushMode(BlurBrushView.BrushStyle.STYLE3);
        core.stroke(20, 100, 60);

        // STYLE3 is stored on the stroke's path as mode 3.
        assertEquals(3, core.presenter.brushRenderer.paths.get(0).mode);
        // Style 3 paints at alpha 180: the red of the mask is partly covered.
        int red = centreRed(core.presenter.brushRenderer.bitmap);
        assertTrue("red " + red, red > 100 && red < 255);
    }

    @Test
    public void loaderCapsTheSizeAndGivesNullForAnUnreadablePicture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A 400×200 picture under a cap of 100: only the longer side is asserted, which must
            // come out at exactly 100.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        BitmapLoader.load(RuntimeEnvironment.getApplication(), Uri.fromFile(file), 100, loaded::set);
        EditingSupport.waitFor(() -> loaded.get() != null);
        assertEquals(100, Math.max(loaded.get().getWidth(), loaded.get().getHeight()));

        AtomicBoolean called = new AtomicBoolean();
        // missing starts out non-null, so assertNull proves the callback passed null. The separate
        // called flag is needed because a null value cannot show that the callback ran.
        AtomicReference<Bitmap> missing = new AtomicReference<>(loaded.get());
        BitmapLoader.load(RuntimeEnvironment.getApplication(), Uri.fromFile(new File(file.getParent(), "none.png")), 100,
                bitmap -> {
                    missing.set(bitmap);
                    called.set(true);
                });
        EditingSupport.waitFor(called::get);
        assertNull(missing.get());
    }

    @Test
    public void loaderTurnsThePictureUprightByItsExifOrientation() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "turned.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // An 80×40 JPEG tagged ROTATE_90; turned upright, its sides swap, so the loaded
            // picture must be 40×80.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        BitmapLoader.load(RuntimeEnvironment.getApplication(), Uri.fromFile(file), 1920, loaded::set);
        EditingSupport.waitFor(() -> loaded.get() != null);

        assertEquals(40, loaded.get().getWidth());
        assertEquals(80, loaded.get().getHeight());
    }
}
