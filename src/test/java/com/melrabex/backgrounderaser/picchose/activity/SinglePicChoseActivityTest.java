/*
 * Robolectric tests for the single-picture chooser screen, fed by FakeMediaStore, a content
 * provider under the "media" authority that answers queries from an in-memory SQLite images table.
 * Each test adds rows and opens the screen through open(). open() waits for the screen's loader
 * thread and then drains the main looper so that posted results reach the views. The test then
 * reads the grid adapter, the folder popup and the intent the screen starts or returns. Together
 * the tests pin which folder is shown first, which images the grid keeps and in what order, and
 * how a tap is routed by the "from_there" extra.
 */
package com.melrabex.backgrounderaser.picchose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.TestSupport;
import com.melrabex.backgrounderaser.activity.EraserActivity;
import com.melrabex.backgrounderaser.effect.activity.BgBlurActivity;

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
public class SinglePicChoseActivityTest {

    /** The device's media store: its images table in SQLite, queried as the platform's provider is. */
    public static final class FakeMediaStore extends ContentProvider {
        /**
         * In-memory database, reached directly by tests that delete rows or insert rows add cannot
         * build, such as one with no _data.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Columns carry the media store's names, because the screen's projection is run
            // unchanged against this table and SQLite throws on a column it lacks.
            db.execSQL("create table images (_id integer primary key, _data text, _size integer, _display_name text, mime_type text, date_modified integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored, so every media uri reads this one table. Selection, arguments
            // and sort order go to SQLite as given, so the screen's own filter and ordering are
            // what the tests check.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        /**
         * Size is always 2048, and the display name is the text after the last '/', so
         * "/sdcard/Pictures/Shots/s1.png" is stored as "s1.png".
         */
        public void add(String path, String mime, long modified) {
            ContentValues v = new ContentValues();
            v.put("_data", path);
            v.put("_size", 2048);
            v.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
            v.put("mime_type", mime);
            v.put("date_modified", modified);
            db.insert("images", null, v);
        }

        /**
         * The remaining provider calls do nothing. Rows only arrive through add or through db.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private FakeMediaStore store;
    private String dcim;

    @Before
    public void mediaStore() {
        // A fresh provider, and so an empty database, is registered before every test under the
        // authority media-store uris use, so rows never carry over between tests.
        store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // Robolectric's public DCIM folder. The tests expect the screen to prefer folders under
        // it.
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
    }

    @After
    public void glideTag() throws Exception {
        // Runs after every test, failed ones included.
        TestSupport.allowGlideTagAgain();
    }

    // The screen is handed around as an Activity: surefire loads this class outside Robolectric's class
    // loader, where the verifier could not load the screen's AppCompat base to check a conversion.
    private Activity open(Intent intent) throws InterruptedException {
        // The join gives up after 10 seconds, so a scan that hangs shows as failed assertions
        // rather than a test that never ends.
        Activity screen = Robolectric.buildActivity(SinglePicChoseActivity.class, intent).setup().get();
        ((SinglePicChoseActivity) screen).loaderThread.join(10000);
        // Runs the work the loader posted to the main thread. The adapter is read only after this.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<String> gridPaths(Activity screen) {
        SinglePicChoseActivity activity = (SinglePicChoseActivity) screen;
        List<String> paths = new ArrayList<>();
        // Reads the adapter, not the laid-out children, so items the grid has not drawn still
        // count.
        for (int i = 0; i < activity.gridAdapter.getCount(); i++) {
            paths.add(((ImageItem) activity.gridAdapter.getItem(i)).path);
        }
        return paths;
    }

    private static void tapPicture(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.gallry_item_grid);
        // The view is null and the id equals the position. This is enough to reach the grid's
        // item-click listener.
        grid.performItemClick(null, position, position);
    }

    /**
     * Three Camera rows and one Shots row, with date_modified values of 10, 30, 40 and 50. The GIF
     * is the row the tests expect the grid and the folder count to leave out.
     */
    private void twoFolders() {
        store.add("/sdcard/Pictures/Shots/s1.png", "image/png", 50);
        store.add(dcim + "/Camera/old.jpg", "image/jpeg", 10);
        store.add(dcim + "/Camera/new.jpg", "image/jpeg", 30);
        store.add(dcim + "/Camera/anim.gif", "image/gif", 40);
    }

    @Test
    public void gridShowsTheCameraFolderAndTheListSwitchesToTheOther() throws Exception {
        twoFolders();
        Activity screen = open(new Intent());
        SinglePicChoseActivity activity = (SinglePicChoseActivity) screen;

        assertEquals("Camera", activity.folderText.getText().toString());
        // Newest first: new.jpg (30) comes before old.jpg (10). anim.gif (40) is absent even
        // though it is newer than both.
        assertEquals(List.of(dcim + "/Camera/new.jpg", dcim + "/Camera/old.jpg"), gridPaths(screen));

        screen.findViewById(R.id.gallry_item_floder_name).performClick();
        assertTrue(activity.folderPopup.popupWindow.isShowing());
        List<FolderInfo> folders = activity.folderPopup.folderAdapter.items;
        assertEquals(2, folders.size());
        // The order of the folder list is not pinned, so the position of Shots is found by its
        // path.
        int shots = folders.get(0).path.equals("/sdcard/Pictures/Shots") ? 0 : 1;
        FolderInfo camera = folders.get(1 - shots);
        assertEquals(2, camera.count);
        // Count 2 leaves the GIF out, and the cover is the newest of the kept images.
        assertEquals(dcim + "/Camera/new.jpg", camera.coverPath);

        // Choosing a folder closes the popup, sets the title to the last segment of its path and
        // refills the grid.
        activity.folderPopup.popupWindow.performItemClick(shots);
        assertFalse(activity.folderPopup.popupWindow.isShowing());
        assertEquals("Shots", activity.folderText.getText().toString());
        assertEquals(List.of("/sdcard/Pictures/Shots/s1.png"), gridPaths(screen));

        tapPicture(screen, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // With no "from_there" extra, a tap opens the eraser with the path under "loca_image_uri"
        // and finishes this screen.
        assertEquals(EraserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/Pictures/Shots/s1.png", next.getStringExtra("loca_image_uri"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDcim100FolderIsTheDefaultWithoutCameraElseTheFirstFolder() throws Exception {
        store.add("/sdcard/Pictures/Shots/s1.png", "image/png", 50);
        store.add(dcim + "/100ANDRO/p.jpg", "image/jpeg", 20);
        // With no Camera folder, DCIM/100ANDRO wins over Shots, even though Shots holds the newer
        // picture (50 against 20).
        Activity withDcim100 = open(new Intent());
        assertEquals("100ANDRO", ((SinglePicChoseActivity) withDcim100).folderText.getText().toString());
        assertEquals(List.of(dcim + "/100ANDRO/p.jpg"), gridPaths(withDcim100));

        // LIKE with the DCIM prefix plus "%" removes every DCIM row. With the Download row added,
        // no DCIM folder is left.
        store.db.delete("images", "_data like ?", new String[]{dcim + "%"});
        store.add("/sdcard/Download/d.jpg", "image/jpeg", 20);
        Activity screen = open(new Intent());
        SinglePicChoseActivity withoutDcim = (SinglePicChoseActivity) screen;
        FolderInfo first = (FolderInfo) withoutDcim.folders.get(0);
        // With no DCIM folder the test does not fix which folder comes first. It only requires the
        // title and the first grid path to match folders.get(0).
        assertEquals(first.path.substring(first.path.lastIndexOf('/') + 1), withoutDcim.folderText.getText().toString());
        assertEquals(withoutDcim.imagesByFolder.get(first.path).get(0).path, gridPaths(screen).get(0));
    }

    @Test
    public void aTapFromTheMaterialOpensTheBlurScreenWithTheMaterial() throws Exception {
        twoFolders();
        MaterialItem material = new MaterialItem();
        material.name = "sea";
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_effect_res", material);
        // 4098 routes a tap to the blur screen, which must receive the material bundle unchanged.
        Activity screen = open(new Intent().putExtra("from_there", 4098).putExtra("intent_effect_build", bundle));

        // Position 1 of the newest-first Camera grid is old.jpg.
        tapPicture(screen, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BgBlurActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(dcim + "/Camera/old.jpg", next.getStringExtra("loca_image_uri"));
        assertEquals("sea", ((MaterialItem) next.getBundleExtra("intent_effect_build").getSerializable("intent_effect_res")).name);
        // The "from_there" value is passed on as "SelIndex".
        assertEquals(4098, next.getIntExtra("SelIndex", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTapForAResultReturnsThePathWithCode20() throws Exception {
        twoFolders();
        // 4099 turns a tap into a result: no activity is started, the result code is 20 and the
        // path travels in the result intent.
        Activity screen = open(new Intent().putExtra("from_there", 4099));

        tapPicture(screen, 0);
        ShadowActivity shadow = shadowOf(screen);
        assertNull(shadow.getNextStartedActivity());
        assertEquals(20, shadow.getResultCode());
        assertEquals(dcim + "/Camera/new.jpg", shadow.getResultIntent().getStringExtra("loca_image_uri"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRowWithoutAPathEndsTheScanWithTheImagesReadBeforeIt() throws Exception {
        twoFolders();
        // A row with no _data, and the lowest date_modified (5), so it is read after every other
        // row in a newest-first scan.
        ContentValues row = new ContentValues();
        row.put("mime_type", "image/png");
        row.put("date_modified", 5);
        store.db.insert("images", null, row);
        Activity screen = open(new Intent());
        // The scan must end at this row rather than stay pending, and the grid still keeps both
        // Camera JPEGs read before it.
        assertFalse(((SinglePicChoseActivity) screen).loadPending);
        assertEquals(List.of(dcim + "/Camera/new.jpg", dcim + "/Camera/old.jpg"), gridPaths(screen));
    }

    @Test
    public void anEmptyStoreOpensEmptyAndBackCloses() throws Exception {
        Activity screen = open(new Intent());
        SinglePicChoseActivity activity = (SinglePicChoseActivity) screen;

        // An empty store gives an empty grid, an empty folder list and an empty title, rather than
        // an error.
        assertEquals(0, activity.gridAdapter.getCount());
        assertEquals(0, activity.folderPopup.folderAdapter.getCount());
        assertEquals("", activity.folderText.getText().toString());

        screen.findViewById(R.id.gallry_item_gobak).performClick();
        assertTrue(screen.isFinishing());
    }
}
