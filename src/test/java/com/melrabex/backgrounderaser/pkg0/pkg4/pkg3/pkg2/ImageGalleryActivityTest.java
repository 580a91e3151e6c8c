/*
 * Robolectric tests for the ImageGalleryActivity picker, which reads the same FakeMediaStore as
 * SinglePicChoseActivityTest. Before every test the store gets one PNG in Pictures/Shots and two
 * JPEGs in DCIM/Camera. open() builds the screen, then keeps sleeping and draining the main looper
 * until the scan has filled the image list. The tests check the Camera folder as the default and
 * switching folders through the popup. They also check the eraser, blur and result routes chosen
 * by "from_there", and the back button.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.TestSupport;
import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;
import com.melrabex.backgrounderaser.picchose.activity.SinglePicChoseActivityTest.FakeMediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.material.MaterialItem;
import model.FolderInfo;
import model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {
    private String dcim;

    @Before
    public void twoFolders() {
        // Registering the provider anew gives each test an empty in-memory database before these
        // three rows go in.
        FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        store.add("/sdcard/Pictures/Shots/s1.png", "image/png", 50);
        store.add(dcim + "/Camera/old.jpg", "image/jpeg", 10);
        store.add(dcim + "/Camera/new.jpg", "image/jpeg", 30);
    }

    @After
    public void glideTag() throws Exception {
        TestSupport.allowGlideTagAgain();
    }

    // Handed around as an Activity, as in SinglePicChoseActivityTest. The scan runs on its own thread and
    // posts the folders to the main looper.
    private static Activity open(Intent intent) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        ImageGalleryActivity gallery = (ImageGalleryActivity) screen;
        // Polls at most 500 times, 20 ms apart, for about 10 seconds, and stops as soon as
        // imageItems is filled. If the scan never fills it, the loop simply ends and the
        // assertions fail.
        for (int i = 0; i < 500 && gallery.imageItems.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static List<String> gridPaths(Activity screen) {
        ImageGalleryActivity gallery = (ImageGalleryActivity) screen;
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < gallery.imageAdapter.getCount(); i++) {
            // Reads the adapter's items, not drawn children.
            paths.add(((ImageItem) gallery.imageAdapter.getItem(i)).path);
        }
        return paths;
    }

    private static void tapPicture(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.id_hs_xnslqj_hmtxj_lwni);
        // Null view, with the id equal to the position, is enough to reach the grid's item-click
        // listener.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void showsTheCameraFolderSwitchesToTheOtherAndATapOpensTheEraser() throws Exception {
        // 4097 routes a tap the same way as no extra: to the eraser.
        Activity screen = open(new Intent().putExtra("from_there", 4097));
        ImageGalleryActivity gallery = (ImageGalleryActivity) screen;
        assertEquals("Camera", gallery.folderTitle.getText().toString());
        // Newest first: new.jpg (30) comes before old.jpg (10).
        assertEquals(List.of(dcim + "/Camera/new.jpg", dcim + "/Camera/old.jpg"), gridPaths(screen));

        screen.findViewById(R.id.id_hs_gfw_ya_ynyqj).performClick();
        // The main looper is drained before the popup is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.folderPicker.popupWindow.isShowing());
        List<FolderInfo> folders = gallery.folderPicker.folderAdapter.items;
        assertEquals(2, folders.size());
        // The folder order is not fixed, so Shots is found by its path.
        int shots = folders.get(0).path.equals("/sdcard/Pictures/Shots") ? 0 : 1;
        gallery.folderPicker.popupWindow.performItemClick(shots);
        assertFalse(gallery.folderPicker.popupWindow.isShowing());
        assertEquals("Shots", gallery.folderTitle.getText().toString());
        assertEquals(List.of("/sdcard/Pictures/Shots/s1.png"), gridPaths(screen));

        tapPicture(screen, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/Pictures/Shots/s1.png", next.getStringExtra("loca_image_uri"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMaterialTapOpensTheBlurScreenAResultTapReturns20AndBackCloses() throws Exception {
        MaterialItem material = new MaterialItem();
        material.name = "sea";
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_effect_res", material);
        // Each open builds a new screen over the same three rows.
        Activity blur = open(new Intent().putExtra("from_there", 4098).putExtra("intent_effect_build", bundle));
        // Position 1 of the newest-first Camera grid is old.jpg.
        tapPicture(blur, 1);
        Intent next = shadowOf(blur).getNextStartedActivity();
        assertEquals(BgBlurActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(dcim + "/Camera/old.jpg", next.getStringExtra("loca_image_uri"));
        assertEquals("sea", ((MaterialItem) next.getBundleExtra("intent_effect_build").getSerializable("intent_effect_res")).name);
        // The "from_there" value is passed on as "SelIndex".
        assertEquals(4098, next.getIntExtra("SelIndex", 0));

        // 4099 answers with result code 20 and the path instead of starting a screen.
        Activity result = open(new Intent().putExtra("from_there", 4099));
        tapPicture(result, 0);
        ShadowActivity shadow = shadowOf(result);
        assertNull(shadow.getNextStartedActivity());
        assertEquals(20, shadow.getResultCode());
        assertEquals(dcim + "/Camera/new.jpg", shadow.getResultIntent().getStringExtra("loca_image_uri"));
        assertTrue(result.isFinishing());

        // An intent with no extras, opened only to press back.
        Activity back = open(new Intent());
        back.findViewById(R.id.id_hs_gfw_na_gfhp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(back.isFinishing());
    }
}
