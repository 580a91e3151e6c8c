package com.melrabex.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrabex.backgrounderaser.activity.SelectionMaterialActivity;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.effect.manager.ManagerShowActivity;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivity;
import com.melrabex.backgrounderaser.view.BaseRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.material.MaterialItem;

/** The material store, the material detail and its download, against the material server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaterialScreensTest {
    @Rule
    public final MaterialTestSupport.Server server = new MaterialTestSupport.Server();
    private File drip;

    @Before
    public void setUp() throws Exception {
        com.a.a.a_2.a(server.url()).a("drip_material_cache").a(new com.a.a.c.c() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
            }

            @Override
            public void a(com.a.a.i.d<String> response) {
            }
        });
        MaterialTestSupport.await(() -> !com.a.a.e.b_2.a_2.a().b(null, null).isEmpty());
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
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals("City", ((TextView) tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView)).getText().toString());
        assertEquals(3, store.viewPager.getAdapter().getCount());

        // tab and page follow each other
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView).performClick();
        assertEquals(1, store.viewPager.getCurrentItem());
        store.viewPager.setCurrentItem(2);
        idle();
        assertEquals(2, store.tabAdapter.selectedPosition);

        // the City page: its one thumbnail is loaded from the server
        store.viewPager.setCurrentItem(1);
        idle();
        BaseRecycleView page = (BaseRecycleView) store.viewPager.getChildAt(1);
        for (int i = 0; i < store.viewPager.getChildCount(); i++) {
            BaseRecycleView child = (BaseRecycleView) store.viewPager.getChildAt(i);
            if (child.adapter.getItemCount() == 2) page = child; // one material and the footer
        }
        ImageView thumb = page.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgView);
        MaterialTestSupport.await(() -> thumb.getDrawable() instanceof BitmapDrawable);

        thumb.performClick();
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(ManagerShowActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("tba_-ID", -1));
        assertEquals(0, detail.getIntExtra("item_-ID", -1));
    }

    @Test
    public void theDetailShowsTheSizeAndUseDownloadsUnzipsAndOpensThePicker() throws Exception {
        Intent intent = new Intent().putExtra("tba_-ID", 2).putExtra("item_-ID", 1);
        ManagerShowActivity show = Robolectric.buildActivity(ManagerShowActivity.class, intent).setup().visible().get();
        idle();
        assertEquals(2, show.viewPager.getAdapter().getCount());
        assertEquals(1, show.viewPager.getCurrentItem());
        int size = MainActivity.loadCachedManagerBean().getData().get(1).getConf().get(1).getMaterial().getData_size();
        assertEquals(show.getString(R.string.usage_status_show), show.statusText.getText().toString());
        assertEquals(size + "B", show.sizeText.getText().toString());

        show.findViewById(R.id.usage_button).performClick();
        MaterialTestSupport.await(() -> shadowOf(show).peekNextStartedActivity() != null);
        Intent picker = shadowOf(show).getNextStartedActivity();
        assertEquals(SinglePicChoseActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(4098, picker.getIntExtra("from_there", 0));
        Bundle build = picker.getBundleExtra("intent_effect_build");
        MaterialItem item = (MaterialItem) build.getSerializable("intent_effect_res");
        assertEquals("sky", item.name);
        File data = new File("stubs/materialserver/data/Nature/sky");
        for (String name : new String[]{"sky_back.png", "sky_front.png"}) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(data, name).toPath()),
                    Files.readAllBytes(new File(drip, "sky/" + name).toPath())));
        }
        assertEquals(new File(drip, "sky/sky_back.png").getPath(), item.backPath);
        assertFalse(new File(drip, "sky.zip").exists());
        assertEquals("", show.sizeText.getText().toString());

        // on disk now: "use" opens the picker at once
        show.findViewById(R.id.usage_button).performClick();
        Intent again = shadowOf(show).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(4098, again.getIntExtra("from_there", 0));
    }
}
