package com.melrabex.backgrounderaser.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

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
    private final Context context = RuntimeEnvironment.getApplication();

    /** The mask of the picture's background, as the AI cutout builds it: red and opaque outside the subject. */
    private static Bitmap backgroundMask() {
        Bitmap mask = Bitmap.createBitmap(EditingSupport.SIZE, EditingSupport.SIZE, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.RED);
        for (int y = 40; y < 80; y++) {
            for (int x = 40; x < 80; x++) {
                mask.setPixel(x, y, Color.TRANSPARENT);
            }
        }
        return mask;
    }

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
        BitmapLoader.load(context, Uri.fromFile(file), 1920, loaded::set);
        EditingSupport.waitFor(() -> loaded.get() != null);

        EditingSupport core = new EditingSupport(context, loaded.get());
        core.render(core::load);

        Bitmap shown = core.renderView.getImageBitmap();
        assertSame(core.renderView.renderer.blurRenderer.outputBitmap, shown);
        assertFalse("the render result opens the touch gate", core.renderView.touchEnabled);
        assertEquals(EditingSupport.SUBJECT, shown.getPixel(60, 60));
        assertEquals(Color.BLACK, shown.getPixel(2, 0));
    }

    @Test
    public void strokesChangeTheMaskUndoRestoresItInvertFlipsIt() {
        EditingSupport core = new EditingSupport(context, EditingSupport.picture()).load();
        Bitmap mask = core.presenter.brushRenderer.bitmap;
        int row = mask.getHeight() / 2;

        core.stroke(20, 100, 60);
        assertEquals("before the first render the touch gate is closed", 0, red(mask, mask.getWidth() / 2, row));

        core.render(() -> { });
        core.stroke(20, 100, 60);
        assertEquals(255, red(mask, mask.getWidth() / 2, row));
        assertEquals(0, red(mask, mask.getWidth() / 2, 5));

        core.presenter.undo();
        assertEquals(0, red(mask, mask.getWidth() / 2, row));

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

    @Test
    public void cancelRenderEndsTheRenderThread() throws Exception {
        EditingSupport core = new EditingSupport(context, EditingSupport.picture());
        core.render(core::load);

        core.renderView.cancelRender();
        core.renderView.renderer.blurRenderer.renderThread.join(10000);

        assertFalse(core.renderView.renderer.blurRenderer.renderThread.isAlive());
        assertEquals(null, core.renderView.renderer.blurRenderer.gpuRenderListener);
    }
}
