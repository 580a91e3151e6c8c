/*
 * Tests ShadowView, which composes a material's back picture under a masked subject and its front
 * picture over it on a 200 by 200 stage. setUp builds a red 100 by 100 source, a mask whose only
 * white area is the centre 40 by 40 square, a blue back and a front whose bottom five rows are
 * green; it saves the two material pictures as PNGs and hands everything over through
 * setSizeAndBackground and then setSource. Tests read getBitmapResult after touch events to check
 * dragging and a two-finger pinch, and check croppedMask and bounds after setMask.
 */
package blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import app.material.MaterialItem;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The background and motion stage: the material's pictures behind and over the cut-out subject. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowViewTest {
    /**
     * The temporary folder holds the material PNGs and is deleted after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private ShadowView view;

    @Before
    public void setUp() throws Exception {
        // Source and mask share the same 100 by 100 size, and the mask's white square spans x and
        // y 30 to 69.
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap mask = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int y = 30; y < 70; y++) {
            for (int x = 30; x < 70; x++) {
                mask.setPixel(x, y, Color.WHITE);
            }
        }
        // The back and front are 50 by 50 while the stage is 200 by 200; only the front's rows 45
        // to 49 are drawn, all other front pixels stay transparent.
        Bitmap back = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        back.eraseColor(Color.BLUE);
        Bitmap front = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        for (int y = 45; y < 50; y++) {
            for (int x = 0; x < 50; x++) {
                front.setPixel(x, y, Color.GREEN);
            }
        }
        MaterialItem item = new MaterialItem();
        item.name = "Drip1";
        item.zip = "http://127.0.0.1/Drip1.zip";
        item.backPath = save(back, "Drip1_back.png");
        item.frontPath = save(front, "Drip1_front.png");

        view = new ShadowView(RuntimeEnvironment.getApplication());
        // The stage is 200 by 200 with no background bitmap; the material's back and front
        // pictures come only from the item's paths.
        view.setSizeAndBackground(200, 200, null);
        view.setSource(item, source, mask, null);
    }

    /**
     * Writes the bitmap as a lossless PNG into the temporary folder and returns the path for the
     * material item.
     */
    private String save(Bitmap bitmap, String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void materialGoesBehindAndOverTheSubjectWhichTheUserDrags() {
        Bitmap result = view.getBitmapResult();
        // The stage corner shows the blue back, the stage centre lies inside the masked subject
        // and shows red, and row 198 near the bottom shows the green band of the front drawn over
        // everything.
        assertEquals(Color.BLUE, result.getPixel(5, 5));
        assertEquals(Color.RED, result.getPixel(100, 100));
        assertEquals(Color.GREEN, result.getPixel(100, 198));

        // A one-finger drag from (100, 100) to (140, 100) moves the subject 40 pixels right: (140,
        // 100) must now show the subject, and (95, 100) the back.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 140, 100, 0));
        result = view.getBitmapResult();
        assertEquals(Color.RED, result.getPixel(140, 100));
        assertEquals(Color.BLUE, result.getPixel(95, 100));
    }

    @Test
    public void twoFingersPinchTheSubjectAboutTheStagesCentre() {
        assertEquals(Color.BLUE, view.getBitmapResult().getPixel(75, 100));

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 90, 100, 0));
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action adds the second finger;
        // moving the fingers from 90 and 110 to 70 and 130 triples their spread from 20 to 60
        // pixels, so the subject grows about the stage centre until (75, 100), blue before, shows
        // red.
        view.onTouchEvent(two(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90, 110));
        view.onTouchEvent(two(MotionEvent.ACTION_MOVE, 70, 130));

        assertEquals(Color.RED, view.getBitmapResult().getPixel(75, 100));
    }

    @Test
    public void theCropKeepsTheTopRowsAndUnusableMasksFallBackToTheSubject() {
        // Column 50 is visible from row 0; the columns beside it start lower.
        Bitmap mask = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // In columns 30 to 69, rows 40 to 89 are white and rows 0 to 39 are white only in column
        // 50; rows 90 to 99 stay transparent.
        for (int y = 0; y < 90; y++) {
            for (int x = 30; x < 70; x++) {
                mask.setPixel(x, y, y >= 40 || x == 50 ? Color.WHITE : 0);
            }
        }
        // setMask crops the mask, and for this mask the cropped height must be 89 rows.
        view.setMask(mask, null);
        assertEquals(89, view.croppedMask.getHeight());

        // Without a usable mask the subject serves as one, and the bounds are the subject's.
        Bitmap recycled = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A recycled bitmap cannot be read, so it counts as an unusable mask just like null; both
        // cases must still leave non-empty bounds.
        recycled.recycle();
        view.setMask(null, null);
        assertFalse(view.bounds.isEmpty());
        // The item is null here and the source is the bitmap the view already holds, so only the
        // mask changes.
        view.setSource(null, view.sourceBitmap, recycled, null);
        assertFalse(view.bounds.isEmpty());
    }

    /**
     * Builds a two-pointer event with pointer ids 0 and 1, both at y = 100 and at event time 10;
     * the full obtain overload is needed to give each pointer its own coordinates, with x and y
     * precision 1.
     */
    private static MotionEvent two(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = 100;
        coords[1].x = x1;
        coords[1].y = 100;
        return MotionEvent.obtain(0, 10, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
