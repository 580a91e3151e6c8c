/*
 * Runs MelraBexTask directly on an EraserActivity opened on a picture saved by
 * EditingSupport.savePicture, then checks the bitmap the render view shows. A successful run makes
 * the background transparent, keeps the subject colour and writes a mask cache file keyed by a
 * hash of the activity's save path; a second open with the server stopped must cut the picture out
 * from that cache. A picture without a subject, or a stopped server, must instead end in the "No
 * portrait found!" toast.
 */
package app.eraser;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.core.EditingSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import imageutil.BitmapFiles;

/** The AI cutout's task: the server's score map as the mask, its cache, and the pictures it can't cut. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MelraBexTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The segmentation server rule used by the task; stop() in a test makes it unreachable for the
     * rest of that test.
     */
    @Rule public final EditingSupport.Segmentation server = new EditingSupport.Segmentation();

    /** The eraser opened on a white picture, with a red square in the middle when withSubject. */
    private EraserActivity open(String name, boolean withSubject) throws Exception {
        Intent intent = new Intent(context, EraserActivity.class)
                .putExtra("loca_image_uri", EditingSupport.savePicture(context, name, withSubject));
        EraserActivity activity = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        // open returns only once the presenter's brushRenderer exists and the render view's
        // touchEnabled is false, and the task is run from that point in every test.
        EditingSupport.waitFor(() -> activity.presenter.brushRenderer != null && !activity.renderView.touchEnabled);
        return activity;
    }

    private static boolean cleared(EraserActivity activity) {
        // The test reads (10, 10) as a background point and (60, 60) as a subject point:
        // transparent at the first and exactly EditingSupport.SUBJECT at the second means the mask
        // was applied.
        Bitmap shown = activity.renderView.getImageBitmap();
        return Color.alpha(shown.getPixel(10, 10)) == 0 && shown.getPixel(60, 60) == EditingSupport.SUBJECT;
    }

    @Test
    public void theScoreMapKeepsTheSubjectClearsTheBackgroundAndIsCached() throws Exception {
        EraserActivity activity = open("subject.png", true);
        // run() is called on the test thread, but the result is checked through waitFor because it
        // appears on the bitmap later.
        new MelraBexTask(activity).run();
        EditingSupport.waitFor(() -> cleared(activity));
        File cache = new File(BitmapFiles.getCachePath(activity) + BitmapFiles.hashToFileName(activity.imagePathToSave));
        EditingSupport.waitFor(cache::isFile);

        // Opened again, the picture's mask comes from the cache: the server is not asked.
        server.stop();
        // The same file name gives the same path, and therefore the same cache file as the first
        // open.
        EraserActivity again = open("subject.png", true);
        new MelraBexTask(again).run();
        EditingSupport.waitFor(() -> cleared(again));
    }

    @Test
    public void aPictureWithoutSubjectOrAnUnreachableServerFindsNoPortrait() throws Exception {
        EraserActivity activity = open("plain.png", false);
        new MelraBexTask(activity).run();
        EditingSupport.waitFor(() -> "No portrait found!".equals(ShadowToast.getTextOfLatestToast()));
        // When no portrait is found, the brush renderer must hold no paths.
        assertEquals(0, activity.presenter.brushRenderer.paths.size());

        // Clearing the recorded toast keeps the offline case from passing on the first case's
        // message.
        ShadowToast.reset();
        server.stop();
        EraserActivity offline = open("other.png", true);
        new MelraBexTask(offline).run();
        EditingSupport.waitFor(() -> "No portrait found!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
