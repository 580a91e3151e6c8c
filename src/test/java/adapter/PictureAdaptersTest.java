/*
 * Robolectric tests for two list adapters: a picture grid and a folder list. Each test fills an
 * adapter with setData, builds one item view through getView against a throwaway FrameLayout
 * parent, and then reads the view's layout size, its texts and the Glide request stored on its
 * image view. The folder test then sets the adapter's public showPlaceholder field and builds the
 * row again to check which image it gets. After every test, TestSupport.allowGlideTagAgain is
 * called so the next test starts from the same Glide state.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import model.FolderInfo;
import model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class PictureAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs after each test so that whatever TestSupport.allowGlideTagAgain resets does not carry
     * into the next test.
     */
    @After
    public void glideTag() throws Exception {
        TestSupport.allowGlideTagAgain();
    }

    /** The Glide request on the view, as text ("...[model=<path>, ...]"), or "null". */
    private static String requestOn(ImageView view) {
        // A new DrawableImageViewTarget on the view reads the request Glide stored on it, and
        // String.valueOf turns a missing request into the text "null", which the placeholder check
        // compares against.
        return String.valueOf(new DrawableImageViewTarget(view).getRequest());
    }

    /**
     * Sets FolderInfo's public fields directly; the row test needs only the path, the count and
     * the cover path.
     */
    private static FolderInfo folder(String path, int count, String cover) {
        FolderInfo f = new FolderInfo();
        f.path = path;
        f.count = count;
        f.coverPath = cover;
        return f;
    }

    @Test
    public void gridCellIsAQuarterOfTheRowAndLoadsThePicturesPath() {
        ImageGridAdapter adapter = new ImageGridAdapter(context);
        adapter.setData(new ArrayList<>(Arrays.asList(new ImageItem("/sdcard/DCIM/Camera/a.jpg"), new ImageItem("/sdcard/Pictures/b.png"))));
        assertEquals(2, adapter.getCount());

        // Position 1 is the second item, so the model check below shows that getView binds the
        // item at the given position and not simply the first one.
        View cell = adapter.getView(1, null, new FrameLayout(context));
        float density = context.getResources().getDisplayMetrics().density;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Expected square side: the screen width minus two 10dp outer margins and three 6dp gaps,
        // split over four columns, with each dp value rounded to whole pixels by adding 0.5 and
        // truncating. At density 1 and width 320 this is (320 - 20 - 18) / 4 = 70 pixels.
        int side = (width - 2 * (int) (10 * density + 0.5f) - 3 * (int) (6 * density + 0.5f)) / 4;
        assertEquals(side, cell.getLayoutParams().width);
        assertEquals(side, cell.getLayoutParams().height);
        ImageView picture = cell.findViewById(R.id.id_hs_nyjr_xnslqj_unh_na);
        // The request's text holds "[model=<path>," so a substring match confirms the second
        // item's path was loaded; the same text is the failure message.
        assertTrue(requestOn(picture), requestOn(picture).contains("[model=/sdcard/Pictures/b.png,"));
    }

    @Test
    public void folderRowShowsNameCountAndCoverAndOnlyThePlaceholderWhileTheListMoves() {
        FolderAdapter adapter = new FolderAdapter(context);
        adapter.setData(Arrays.asList(folder("/sdcard/DCIM/Camera", 3, "/sdcard/DCIM/Camera/c.jpg")));

        View row = adapter.getView(0, null, new FrameLayout(context));
        // The name shown is the last segment of the folder's path, and the count is shown inside
        // parentheses.
        assertEquals("Camera", ((TextView) row.findViewById(R.id.id_hs_nyjr_xnslqj_fqq_ya_ynyqj)).getText().toString());
        assertEquals("(3)", ((TextView) row.findViewById(R.id.id_hs_nyjr_xnslqj_fqq_ya_xnej)).getText().toString());
        ImageView cover = row.findViewById(R.id.id_hs_nyjr_xnslqj_fqq_na);
        assertTrue(requestOn(cover), requestOn(cover).contains("[model=/sdcard/DCIM/Camera/c.jpg,"));

        // With showPlaceholder set, a freshly built row must start no Glide request and show the
        // placeholder resource instead; the shadow reports the resource id the drawable was
        // created from.
        adapter.showPlaceholder = true;
        ImageView still = adapter.getView(0, null, new FrameLayout(context)).findViewById(R.id.id_hs_nyjr_xnslqj_fqq_na);
        assertEquals("null", requestOn(still));
        assertEquals(R.drawable.res_hs_utxnynts, shadowOf(still.getDrawable()).getCreatedFromResId());
    }
}
