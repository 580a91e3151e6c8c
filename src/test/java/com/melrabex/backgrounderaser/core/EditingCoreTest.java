/*
 * Tests the editing core through EditingSupport, which joins a BlurEffectRenderView to a
 * BgBlurPresenter and acts as both the presenter's view and the render view's edit listener. Some
 * tests call load() directly. Others wrap it in render(), which opens the touch gate, runs the
 * action, waits for the gate to close, and then drains the render thread's queue. The checks cover
 * the rendered output, mask pixels after strokes, undo and invert, the cut-out built from a given
 * mask, pinch zoom without an edit listener, and stopping the render thread on cancel.
 */
package com.melrabex.backgrounderaser.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;

import com.melrabex.backgrounderaser.view.BlurEffectRenderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import imageutil.BitmapLoader;

/** The editing core's jobs, through its own classes: render, brush and cut-out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingCoreTest {
    /**
     * Robolectric's application supplies the cache folder for the file and the context that the
     * view and presenter are built with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The mask of the picture's background, as the AI cutout builds it: red and opaque outside the subject. */
    private static Bitmap backgroundMask() {
        // A 120×120 mask that is transparent over x and y 40..79, exactly the SUBJECT square of
        // EditingSupport.picture(), so the cut-out should keep just that square.
        Bitmap mask = Bitmap.createBitmap(EditingSupport.SIZE, EditingSupport.SIZE, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.RED);
        for (int y = 40; y < 80; y++) {
            for (int x = 40; x < 80; x++) {
                mask.setPixel(x, y, Color.TRANSPARENT);
            }
        }
        return mask;
    }

    /**
     * The tests read how far the mask is covered from its red channel: 0 unpainted, 255 fully
     * painted.
     */
    private static int red(Bitmap bitmap, int x, int y) {
        return Color.red(bitmap.getPixel(x, y));
    }

    @Test
    public void loadedPictureRenders() throws Exception {
        File file = new File(context.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            EditingSupport.picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        // A cap of 1920 is far above the picture's 120 px sides. The result arrives through the
        // callback, so waitFor idles the main looper until it is set.
        BitmapLoader.load(context, Uri.fromFile(file), 1920, loaded::set);
        EditingSupport.waitFor(() -> loaded.get() != null);

        EditingSupport core = new EditingSupport(context, loaded.get());
        core.render(core::load);

        Bitmap shown = core.renderView.getImageBitmap();
        // assertSame shows the view displays the blur renderer's own output bitmap, not a copy of
        // it.
        assertSame(core.renderView.renderer.blurRenderer.outputBitmap, shown);
        assertFalse("the render result opens the touch gate", core.renderView.touchEnabled);
        assertEquals(EditingSupport.SUBJECT, shown.getPixel(60, 60));
        // At (2, 0), x/2 + y/2 = 1 is odd, so picture() drew black there; the background outside
        // the subject comes through as in the source.
        assertEquals(Color.BLACK, shown.getPixel(2, 0));
    }

    @Test
    public void strokesChangeTheMaskUndoRestoresItInvertFlipsIt() {
        EditingSupport core = new EditingSupport(context, EditingSupport.picture()).load();
        Bitmap mask = core.presenter.brushRenderer.bitmap;
        int row = mask.getHeight() / 2;

        // The stroke runs from x 20 to 100 along y 60, across the centre of the 120 px view. load
        // alone never opens the touch gate.
        core.stroke(20, 100, 60);
        assertEquals("before the first render the touch gate is closed", 0, red(mask, mask.getWidth() / 2, row));

        // A render with no action opens the gate, so the same stroke now paints the centre, while
        // row 5 stays clear.
        core.render(() -> { });
        core.stroke(20, 100, 60);
        assertEquals(255, red(mask, mask.getWidth() / 2, row));
        assertEquals(0, red(mask, mask.getWidth() / 2, 5));

        core.presenter.undo();
        assertEquals(0, red(mask, mask.getWidth() / 2, row));

        // Undo left the mask empty, so starting an erase stroke turning row 5 to 255 shows that
        // the whole mask is inverted.
        core.presenter.startEraseStroke();
        assertEquals(255, red(mask, mask.getWidth() / 2, 5));
    }

    @Test
    public void maskBitmapIsTheCutout() {
        EditingSupport core = new EditingSupport(context, EditingSupport.picture()).load();
        core.presenter.applyMaskBitmap(backgroundMask());

        Bitmap cutout = core.renderView.getMaskBitmap();

        assertEquals(EditingSupport.SUBJECT, cutout.getPixel(60, 60));
        assertEquals(0, Color.alpha(cutout.getPixel(10, 10)));
    }

    /** Two fingers at (x0, 60) and (x1, 60). */
    private static MotionEvent twoFingers(int action, float x0, float x1) {
        // Both pointers would default to id 0, so the second gets id 1. Both sit on y 60, and the
        // event is built with a pointer count of 2.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        properties[1].id = 1;
        coords[0].x = x0;
        coords[1].x = x1;
        coords[0].y = coords[1].y = 60;
        return MotionEvent.obtain(0, 10, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aBrushSizeBeforeThePictureAndAPinchWithoutEditListener() {
        EditingSupport core = new EditingSupport(context, EditingSupport.picture());
        // brushSize is static, so the value shows before any picture is loaded; load() later sets
        // it back to 50.
        core.renderView.setBrushSize(80);
        assertEquals(80, BlurEffectRenderView.brushSize, 0.01f);

        core.load();
        // With the listener null, the pinch has to work without handing touches to the presenter.
        core.renderView.editListener = null;
        float[] values = new float[9];
        core.renderView.imageView.imageMatrix.getValues(values);
        float fitted = values[Matrix.MSCALE_X];
        core.renderView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
        // The pointer index 1 shifted into the action bits marks the second finger going down. The
        // moves spread the fingers from 20 px apart to 40 and then 60, a pinch out, so the fitted
        // scale must grow.
        core.renderView.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 70));
        for (int d = 0; d <= 20; d += 10) {
            core.renderView.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 50 - d, 70 + d));
        }
        core.renderView.imageView.imageMatrix.getValues(values);
        assertTrue(values[Matrix.MSCALE_X] > fitted);
    }

    @Test
    public void cancelRenderEndsTheRenderThread() throws Exception {
        EditingSupport core = new EditingSupport(context, EditingSupport.picture());
        core.render(core::load);

        core.renderView.cancelRender();
        // The join waits up to 10 s, so the isAlive check does not race the thread's exit.
        core.renderView.renderer.blurRenderer.renderThread.join(10000);

        assertFalse(core.renderView.renderer.blurRenderer.renderThread.isAlive());
        assertEquals(null, core.renderView.renderer.blurRenderer.gpuRenderListener);
    }
}
