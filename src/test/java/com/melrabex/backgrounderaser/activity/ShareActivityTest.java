/*
 * Tests the share screen. Each test saves a 60×40 blue PNG in the app's files folder and opens
 * ShareActivity with that file's URI in the "ShareBmpPath" extra. It then clicks the screen's
 * buttons and checks the intents it starts, its toast, its rate dialog and whether it finishes.
 * sharedPicture reads a send intent's stream back through the content resolver, so a check covers
 * the shared pixels and not just the Uri. storageDocument swaps the saved Uri for a
 * documents-provider Uri. forgetFileProviderRoots has to run before the screen first shares in
 * each test.
 */
package com.melrabex.backgrounderaser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import imageutil.PrefHelper;

/** Real decoding, so that the picture the screen reads back from the file is the saved one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /** The saved picture as the save step hands it on. */
    private Uri saved;

    /**
     * FileProvider keeps each authority's roots in a static map, and Robolectric gives every test a
     * new cache folder.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // The field is private and static, so setAccessible is needed and get(null) reads it with
        // no instance; once the map is cleared, the next FileProvider call rebuilds its roots from
        // this test's folders.
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static Bitmap sharedPicture(Activity activity, Intent send) throws Exception {
        // Opening the Uri through the activity's resolver goes through whichever provider serves
        // it, so a width or pixel read here proves the content itself is the saved picture.
        // decodeStream gives null for data that is not an image, and the callers' getWidth would
        // then throw.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Before
    public void savePicture() throws Exception {
        // Runs before the screen is built, so that no root from an earlier test is left when the
        // screen shares.
        forgetFileProviderRoots();
        File file = new File(MyApplication.instance.getFilesDir(), "Background Eraser.png");
        // PNG is lossless, so the later checks of width 60 and Color.BLUE at (3, 3) read back
        // exactly what is drawn here.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri; open() passes it as a string, and aPictureFromTheStorageProviderIsShared
        // swaps it for a document Uri before opening.
        saved = Uri.fromFile(file);
    }

    private Activity open() {
        Intent intent = new Intent(MyApplication.instance, ShareActivity.class);
        intent.putExtra("ShareBmpPath", saved.toString());
        // setup() drives the activity through create, start and resume; idling the main looper
        // then runs whatever the screen posted during startup, so the tests see its settled views.
        Activity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnThePictureAndTapsToggleTheFullPreview() {
        Activity activity = open();
        ImageView preview = activity.findViewById(R.id.share_top_preview);
        // The preview's bitmap has width 60 and a blue pixel, which ties it to the saved file
        // rather than to a placeholder.
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(60, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(3, 3));
        View full = activity.findViewById(R.id.picture_show_layout);
        assertEquals(View.GONE, full.getVisibility());

        // One tap on top_preview shows the full-picture layout and sets mExpanded; a tap on the
        // full picture clears mExpanded again.
        activity.findViewById(R.id.top_preview).performClick();
        assertEquals(View.VISIBLE, full.getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.picture_show)).getDrawable());
        assertTrue(((ShareActivity) activity).mExpanded);
        activity.findViewById(R.id.picture_show).performClick();
        assertFalse(((ShareActivity) activity).mExpanded);
    }

    @Test
    public void eachShareButtonSendsThePicture() throws Exception {
        Activity activity = open();
        // The buttons and package names pair up by index. getNextStartedActivity removes each
        // intent it returns, so each loop step sees the intent started by its own click.
        int[] buttons = {R.id.share1, R.id.share2, R.id.share3, R.id.share4};
        String[] apps = {"com.instagram.android", "com.facebook.katana", "com.whatsapp", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals("#BlurPhoto", send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(60, sharedPicture(activity, send).getWidth());
        }
        // share6 wraps a send intent with no package in a chooser, so the user picks the app; the
        // inner intent still carries the same picture.
        activity.findViewById(R.id.share6).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getPackage());
        assertEquals(Color.BLUE, sharedPicture(activity, send).getPixel(3, 3));
    }

    /** Stands for the system's external storage documents provider; the share screens read its documents by path. */
    public static final class StorageDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The picture as the storage provider's document "primary:doc.png", under the external storage folder. */
    public static Uri storageDocument(String file) throws Exception {
        // The document id "primary:doc.png" names doc.png at the external storage root, so the
        // picture is copied there first; Files.copy throws if that file already exists.
        Files.copy(new File(file).toPath(), new File(Environment.getExternalStorageDirectory(), "doc.png").toPath());
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.android.externalstorage.documents";
        provider.packageName = "com.android.externalstorage";
        provider.name = StorageDocuments.class.getName();
        // The provider is registered in the package manager with an intent filter for
        // DocumentsContract.PROVIDER_INTERFACE, so a package-manager lookup of documents providers
        // finds this authority.
        shadowOf(MyApplication.instance.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(MyApplication.instance.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(provider.packageName, provider.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // StorageDocuments returns null from query and opens no files, so the share can only carry
        // the picture if the screen maps this Uri to the copied file.
        return DocumentsContract.buildDocumentUri(provider.authority, "primary:doc.png");
    }

    @Test
    public void aPictureFromTheStorageProviderIsShared() throws Exception {
        // saved.getPath() is the PNG's file path from savePicture, which storageDocument copies.
        saved = storageDocument(saved.getPath());
        Activity activity = open();
        activity.findViewById(R.id.share1).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Color.BLUE, sharedPicture(activity, send).getPixel(3, 3));
    }

    @Test
    public void aMissingAppGivesAMessageAndTheScreenStays() {
        Activity activity = open();
        // With checkActivities(true), startActivity throws when no activity resolves the intent.
        // The test expects the screen to catch that, show the toast and stay open.
        shadowOf(MyApplication.instance).checkActivities(true);
        activity.findViewById(R.id.share3).performClick();
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeOpensTheHomeOverAClearedStack() {
        Activity activity = open();
        activity.findViewById(R.id.s_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flag is checked with a bit mask, since the intent may carry other flags as well.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backCloses() {
        Activity activity = open();
        activity.findViewById(R.id.s_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Typed Object: outside the sandbox JUnit cannot load the AAR's Fragment for a signature. */
    private static Object rateDialog(Activity activity) {
        // A null result means the screen has not added a fragment under this tag.
        return ((ShareActivity) activity).getSupportFragmentManager().findFragmentByTag("RateDialogFragment");
    }

    @Test
    public void theRateDialogShowsOnceTheCountersAllowIt() {
        // The first opening adds one to RateHelper's share-page count and shows no dialog. After
        // "1" is stored under "RATE_DIALOG"/"INAPP", the second opening shows it.
        assertNull(rateDialog(open()));
        assertEquals(1, rate.RateHelper.getSharePageShowTime(MyApplication.instance));

        PrefHelper.putString(MyApplication.instance, "RATE_DIALOG", "INAPP", "1");
        Fragment dialog = (Fragment) rateDialog(open());
        assertNotNull(dialog);
        assertTrue(dialog.isAdded());
        // Finding star5 in the dialog's view shows that its layout was inflated, and not just that
        // the fragment was added.
        assertNotNull(dialog.getView().findViewById(R.id.star5));
    }
}
