/*
 * Robolectric tests for two store screens (SelectionMaterialActivity and CategoryActivity), two
 * detail screens (ManagerShowActivity and MaterialPreviewActivity) and the TextTabAdapter, against
 * the material server rule. setUp posts to the server with the cache key "drip_material_cache" and
 * waits until a cache row exists, because the screens read the catalogue from that cache. It also
 * sets drip to the "Drip" folder beside the app's files directory, where the detail screens unzip
 * downloaded materials. The tests tap tabs, pages and buttons, then check the intents started, the
 * files on disk and the toasts.
 */
package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrabex.backgrounderaser.activity.SelectionMaterialActivity;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.effect.manager.ManagerShowActivity;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;
import com.melrabex.backgrounderaser.pkg0.pkg2.MaterialPreviewActivity;
import com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2.CategoryActivity;
import com.melrabex.backgrounderaser.view.BaseRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;

import org.json.JSONArray;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import app.adapter.TextTabAdapter;
import app.adapter.ViewPageAdapter;
import app.material.MaterialItem;
import app.material.MaterialList;

/** The material store, the material detail and its download, against the material server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaterialScreensTest {
    @Rule
    public final MaterialTestSupport.Server server = new MaterialTestSupport.Server();
    private File drip;

    @Before
    public void setUp() throws Exception {
        // The callbacks do nothing; the request is made so that OkGo stores the catalogue under
        // the cache key the screens read.
        com.lzy.okgo.OkGo.post(server.url()).cacheKey("drip_material_cache").execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onCacheSuccess() {
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
            }
        });
        MaterialTestSupport.await(() -> !com.lzy.okgo.db.CacheManager.getInstance().query(null, null).isEmpty());
        // getParent of the files directory is the app's data directory, so "Drip" sits beside
        // "files" and not inside it.
        drip = new File(RuntimeEnvironment.getApplication().getFilesDir().getParent(), "Drip");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.allowGlideTagAgain();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoreShowsTheServedGroupsAndThumbnailsAndATapOpensTheDetail() throws Exception {
        SelectionMaterialActivity store = Robolectric.buildActivity(SelectionMaterialActivity.class).setup().visible().get();
        idle();
        RecyclerView tabs = store.recyclerView;
        // The catalogue has two groups (City and Nature), yet there are three tabs and three
        // pages, and tab 1 is City: one tab comes before the groups.
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals("City", ((TextView) tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView)).getText().toString());
        assertEquals(3, store.viewPager.getAdapter().getCount());

        // tab and page follow each other
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView).performClick();
        // Tapping tab 1 moves the pager to page 1, and moving the pager to page 2 moves the
        // adapter's selectedPosition to 2.
        assertEquals(1, store.viewPager.getCurrentItem());
        store.viewPager.setCurrentItem(2);
        idle();
        assertEquals(2, store.tabAdapter.selectedPosition);

        // the City page: its one thumbnail is loaded from the server
        store.viewPager.setCurrentItem(1);
        idle();
        // A ViewPager child's index need not match its page, so the loop picks the page whose
        // adapter has two items: City's one material and the footer.
        BaseRecycleView page = (BaseRecycleView) store.viewPager.getChildAt(1);
        for (int i = 0; i < store.viewPager.getChildCount(); i++) {
            BaseRecycleView child = (BaseRecycleView) store.viewPager.getChildAt(i);
            if (child.adapter.getItemCount() == 2) page = child; // one material and the footer
        }
        ImageView thumb = page.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgView);
        // The thumbnail arrives later, and a BitmapDrawable on the view means the load finished.
        MaterialTestSupport.await(() -> thumb.getDrawable() instanceof BitmapDrawable);

        thumb.performClick();
        // The detail intent carries tab 1 and item 0 in the "tba_-ID" and "item_-ID" extras.
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(ManagerShowActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("tba_-ID", -1));
        assertEquals(0, detail.getIntExtra("item_-ID", -1));
    }

    @Test
    public void aTabTapUnselectsTheOldTabAfterItsRowWasScrolledOffAndBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        JSONArray titles = new JSONArray();
        // Thirty tabs in a 400-pixel-wide row are far more than fit, so scrolling recycles view
        // holders.
        for (int i = 0; i < 30; i++) {
            titles.put("tab" + i);
        }
        RecyclerView tabs = new RecyclerView(activity);
        tabs.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        tabs.setAdapter(new TextTabAdapter(activity, titles));
        activity.setContentView(tabs, new ViewGroup.LayoutParams(400, 100));
        idle();
        // Tab 1 becomes the selected tab before its row is scrolled away.
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView).performClick();
        // to the end at once and back in small steps, so that another row takes tab 1's holder
        tabs.scrollToPosition(29);
        idle();
        // Forty steps of 60 pixels scroll back by 2400 pixels, so tab 1's row is bound again,
        // possibly to another holder.
        for (int i = 0; i < 40; i++) {
            tabs.scrollBy(-60, 0);
        }
        // After tapping tab 2, only tab 2 may have white text; tab 1's text must no longer be
        // white.
        tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView).performClick();
        idle();
        int white = activity.getColor(R.color.white);
        assertEquals(white, ((TextView) tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView)).getCurrentTextColor());
        assertNotEquals(white, ((TextView) tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView)).getCurrentTextColor());
    }

    @Test
    public void theDetailShowsTheSizeAndUseDownloadsUnzipsAndOpensThePicker() throws Exception {
        // Tab 2 with item 1 is sky: with one tab before the groups, tab 2 is catalogue group 1
        // (Nature), and item 1 matches the loader's getConf().get(1).
        Intent intent = new Intent().putExtra("tba_-ID", 2).putExtra("item_-ID", 1);
        ManagerShowActivity show = Robolectric.buildActivity(ManagerShowActivity.class, intent).setup().visible().get();
        idle();
        assertEquals(2, show.viewPager.getAdapter().getCount());
        assertEquals(1, show.viewPager.getCurrentItem());
        // The size label is the catalogue's data_size followed by "B".
        int size = MainActivity.loadCachedManagerBean().getData().get(1).getConf().get(1).getMaterial().getData_size();
        assertEquals(show.getString(R.string.usage_status_show), show.statusText.getText().toString());
        assertEquals(size + "B", show.sizeText.getText().toString());

        // "Use" downloads the zip, unzips it into drip/sky, deletes the zip and starts the picker
        // with a MaterialItem; the size label is then cleared.
        show.findViewById(R.id.usage_button).performClick();
        MaterialTestSupport.await(() -> shadowOf(show).peekNextStartedActivity() != null);
        Intent picker = shadowOf(show).getNextStartedActivity();
        assertEquals(SinglePicChoseActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(4098, picker.getIntExtra("from_there", 0));
        Bundle build = picker.getBundleExtra("intent_effect_build");
        MaterialItem item = (MaterialItem) build.getSerializable("intent_effect_res");
        assertEquals("sky", item.name);
        // The path is relative to the test's working directory, and each unzipped file must match
        // the server's source file byte for byte.
        File data = new File("stubs/materialserver/data/Nature/sky");
        for (String name : new String[]{"sky_back.png", "sky_front.png"}) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(data, name).toPath()),
                    Files.readAllBytes(new File(drip, "sky/" + name).toPath())));
        }
        // The item's backPath points at the unzipped back picture inside drip.
        assertEquals(new File(drip, "sky/sky_back.png").getPath(), item.backPath);
        assertFalse(new File(drip, "sky.zip").exists());
        assertEquals("", show.sizeText.getText().toString());

        // on disk now: "use" opens the picker at once
        show.findViewById(R.id.usage_button).performClick();
        Intent again = shadowOf(show).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(4098, again.getIntExtra("from_there", 0));

        // an empty total draws an empty ring
        show.progressView.setMax(0);
        show.progressView.draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Counts the live threads named "handlerThread".
     */
    private static long handlerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("handlerThread")).count();
    }

    @Test
    public void theOtherStoreShowsTheGroupsAndATapOpensTheFullerDetailForThatItem() throws Exception {
        // The count is taken before the screen opens, so after destroy the test can wait for it to
        // come back to the same number.
        long threads = handlerThreads();
        ActivityController<CategoryActivity> controller = Robolectric.buildActivity(CategoryActivity.class).setup().visible();
        CategoryActivity store = controller.get();
        idle();
        RecyclerView tabs = store.findViewById(R.id.id_hs_rfns_yfg);
        ViewPager pager = store.findViewById(R.id.id_hs_rfns_mtrj_jsywfshj_au);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals(3, pager.getAdapter().getCount());
        tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, ((TextTabAdapter) tabs.getAdapter()).selectedPosition);

        // City's one material, street
        RecyclerView page = (RecyclerView) ((ViewPageAdapter) pager.getAdapter()).pages.get(1);
        assertEquals(2, page.getAdapter().getItemCount()); // with the footer
        page.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgView).performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(ManagerShowActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("tba_-ID", -1));
        assertEquals(0, detail.getIntExtra("item_-ID", -1));

        // leaving the screen ends its handler thread
        controller.destroy();
        // Destroying the activity must end the handler thread it started.
        MaterialTestSupport.await(() -> handlerThreads() == threads);
    }

    /**
     * Opens MaterialPreviewActivity on tab 2 and item 1 (sky) and runs the main looper so the
     * pager is filled.
     */
    private static MaterialPreviewActivity openOtherDetailOnSky() {
        Intent intent = new Intent().putExtra("tba_-ID", 2).putExtra("item_-ID", 1);
        MaterialPreviewActivity detail = Robolectric.buildActivity(MaterialPreviewActivity.class, intent).setup().visible().get();
        idle();
        return detail;
    }

    @Test
    public void theOtherDetailDownloadsAndUnzipsOnAPageTapAndOpensThePicker() throws Exception {
        MaterialPreviewActivity detail = openOtherDetailOnSky();
        ViewPager pager = detail.findViewById(R.id.id_hs_rfsfljw_anjb_uflj);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        int size = MainActivity.loadCachedManagerBean().getData().get(1).getConf().get(1).getMaterial().getData_size();
        assertEquals(size + "B", ((TextView) detail.findViewById(R.id.id_hs_rfsfljw_yjcy)).getText().toString());

        ((ViewPageAdapter) pager.getAdapter()).pages.get(1).performClick();
        // Tapping the current page starts the download; the picker starts only after the unzip, so
        // the test waits for it.
        MaterialTestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(SinglePicChoseActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(4098, picker.getIntExtra("from_there", 0));
        MaterialItem item = (MaterialItem) picker.getBundleExtra("intent_effect_build").getSerializable("intent_effect_res");
        assertEquals("sky", item.name);
        for (String name : new String[]{"sky_back.png", "sky_front.png"}) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File("stubs/materialserver/data/Nature/sky", name).toPath()),
                    Files.readAllBytes(new File(drip, "sky/" + name).toPath())));
        }
        assertFalse(new File(drip, "sky.zip").exists());

        // on disk now: "use" opens the picker at once (idle: ButterKnife takes clicks again after the main looper ran)
        detail.findViewById(R.id.id_hs_rfsfljw_gzyyts).performClick();
        idle();
        assertEquals(4098, shadowOf(detail).getNextStartedActivity().getIntExtra("from_there", 0));
    }

    @Test
    public void theOtherDetailHidesItsOverlayAndSaysSoForAZipThatTheServerDoesNotHaveOrThatIsNoZip() throws Exception {
        // the cached catalogue names a missing zip for sky, then sky's picture in place of its zip
        com.lzy.okgo.db.CacheManager cache = com.lzy.okgo.db.CacheManager.getInstance();
        // The cached body's data field holds five leading characters followed by Base64 of the
        // groups' text; the test cuts them off with substring(5), swaps sky's zip URL, and writes
        // the text back with "a1b2c" in front so the loader reads it as before.
        JSONObject body = JSONObject.parseObject((String) cache.get("drip_material_cache").data);
        String groups = new String(Base64.getDecoder().decode(body.getString("data").substring(5)));
        // First a zip the server does not have, then a PNG that is not a zip; each must fail the
        // same way.
        for (String zip : new String[]{"/zip/Nature/none.zip", "/icon/Nature/sky.png"}) {
            body.put("data", "a1b2c" + Base64.getEncoder().encodeToString(groups.replace("/zip/Nature/sky.zip", zip).getBytes()));
            cache.replace("drip_material_cache", body.toJSONString());
            ShadowToast.reset();

            MaterialPreviewActivity detail = openOtherDetailOnSky();
            detail.findViewById(R.id.id_hs_rfsfljw_gzyyts).performClick();
            // The overlay is visible right after the tap, then hidden once the download fails, and
            // item 1 of MaterialList is then disabled.
            assertEquals(View.VISIBLE, detail.findViewById(R.id.id_hs_xywtpj_qfdtzy).getVisibility());
            MaterialTestSupport.await(() -> detail.findViewById(R.id.id_hs_xywtpj_qfdtzy).getVisibility() == View.GONE
                    && !MaterialList.instance.getItem(1).enabled);
            // The failure shows a toast, leaves neither a zip nor unzipped pictures in drip, and
            // starts no picker.
            assertEquals("download failed, please try again", ShadowToast.getTextOfLatestToast());
            assertFalse(new File(drip, "none.zip").exists());
            assertFalse(new File(drip, "sky/sky_back.png").exists());
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }
}
