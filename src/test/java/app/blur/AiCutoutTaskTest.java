/*
 * Drives BgBlurActivity through its automatic AI cutout against the segmentation server rule from
 * EditingSupport. Before each test the "blurhelp" tip is marked as seen in PrefHelper, and the
 * tool container's tag then shows which panel the screen ended on: BACKGROUND after a cutout,
 * CUT_OUT when no portrait was found. One test shows that the mask is written to a cache file
 * named from a hash of the image path and is used again once the server is stopped. The other
 * shows that a blank picture and an unreachable server both end in the "No portrait found!" toast
 * and the manual cutout.
 */
package app.blur;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.melrabex.backgrounderaser.TestSupport;
import com.melrabex.backgrounderaser.core.EditingSupport;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.effect.view.EffectItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;

import imageutil.PrefHelper;
import imageutil.BitmapFiles;

/**
 * The blur screen's AI cutout task, which runs by itself once the picture is loaded (the tip seen):
 * the cached mask, and the pictures it can't cut.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiCutoutTaskTest {
    /**
     * The rule serves segmentation requests for each test; calling stop() during a test leaves
     * later requests without a server.
     */
    @Rule public final EditingSupport.Segmentation server = new EditingSupport.Segmentation();

    @Before
    public void tipSeen() {
        PrefHelper.setFlag(RuntimeEnvironment.getApplication(), "tips", "blurhelp");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.allowGlideTagAgain();
    }

    /** The blur screen on a blue picture, with a red square in the middle when withSubject. */
    private static BgBlurActivity open(String name, boolean withSubject) throws Exception {
        Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // withSubject is part of the loop condition, so when it is false no pixel is painted and
        // the picture stays plain blue.
        for (int y = 40; withSubject && y < 80; y++) {
            for (int x = 60; x < 100; x++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        // The PNG is written to the cache directory under the given name, so opening the same name
        // twice gives the same path and therefore the same mask cache file; the subject square
        // covers x 60 to 99 and y 40 to 79 of the 160 by 120 picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle build = new Bundle();
        build.putSerializable("intent_effect_res", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BgBlurActivity.class)
                .putExtra("loca_image_uri", file.getPath()).putExtra("intent_effect_build", build);
        // setup() takes the activity through create, start and resume, so loading and the
        // automatic cutout begin before the test waits on them.
        return Robolectric.buildActivity(BgBlurActivity.class, intent).setup().get();
    }

    @Test
    public void theMaskIsCachedAndUsedWithoutTheServer() throws Exception {
        BgBlurActivity activity = open("subject.png", true);
        EditingSupport.waitFor(() -> activity.toolContainer.getTag() == EffectItem.EffectType.BACKGROUND);
        // The cache file's name comes only from hashing the image path, so a second open of the
        // same file name finds the same cache entry.
        File cache = new File(BitmapFiles.getCachePath(activity) + BitmapFiles.hashToFileName(activity.imagePath));
        EditingSupport.waitFor(cache::isFile);

        // With the server stopped, reaching BACKGROUND again can only come from the mask cached by
        // the first open.
        server.stop();
        BgBlurActivity again = open("subject.png", true);
        EditingSupport.waitFor(() -> again.toolContainer.getTag() == EffectItem.EffectType.BACKGROUND);
    }

    @Test
    public void aPictureWithoutSubjectOrAnUnreachableServerFindsNoPortraitAndOpensTheManualCutout() throws Exception {
        BgBlurActivity activity = open("plain.png", false);
        EditingSupport.waitFor(() -> "No portrait found!".equals(ShadowToast.getTextOfLatestToast())
                && activity.toolContainer.getTag() == EffectItem.EffectType.CUT_OUT);

        // Clearing the recorded toast keeps the second wait from passing on the toast left by the
        // first case.
        ShadowToast.reset();
        server.stop();
        BgBlurActivity offline = open("other.png", true);
        EditingSupport.waitFor(() -> "No portrait found!".equals(ShadowToast.getTextOfLatestToast())
                && offline.toolContainer.getTag() == EffectItem.EffectType.CUT_OUT);
        // After a failed cutout the activity's isLoading flag must be back to false.
        assertFalse("the loading ends", offline.isLoading);
    }
}
