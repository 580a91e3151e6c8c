/*
 * Robolectric tests, with native graphics, for ShareActivity, which receives the picture as a uri
 * string in the "ShareBmpPath" extra. Before each test, save() clears FileProvider roots through
 * the ShareActivityTest helper and writes a PNG with EditingSupport.savePicture. It then decodes
 * that file as the reference bitmap and opens the screen on its file: uri. The tests compare the
 * reference pixels with the thumbnail and with the picture each share intent carries, using
 * sharedPicture. They also cover preview toggling, a uri built by storageDocument, home and back.
 */
package com.melrabex.backgrounderaser.pkg0.pkg4.pkg3.pkg2;

import static com.melrabex.backgrounderaser.activity.ShareActivityTest.forgetFileProviderRoots;
import static com.melrabex.backgrounderaser.activity.ShareActivityTest.sharedPicture;
import static com.melrabex.backgrounderaser.activity.ShareActivityTest.storageDocument;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.R;
import com.melrabex.backgrounderaser.core.EditingSupport;
import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The other version's share screen, started with a saved PNG as the save step hands it on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class OtherShareActivityTest {
    private Bitmap picture;
    private String path;
    private ShareActivity activity;

    @Before
    public void save() throws Exception {
        forgetFileProviderRoots();
        path = EditingSupport.savePicture(MyApplication.instance, "saved.png", true);
        // The reference is decoded from the saved file, so comparisons use the pixels actually on
        // disk.
        picture = BitmapFactory.decodeFile(path);
        open(Uri.fromFile(new File(path)));
    }

    private void open(Uri picture) {
        Intent intent = new Intent(MyApplication.instance, ShareActivity.class)
                .putExtra("ShareBmpPath", picture.toString());
        activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bound buttons drop a click until the main thread has enabled clicks again. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePictureAndEachButtonSendsItToItsTarget() throws Exception {
        ImageView thumb = activity.findViewById(R.id.id_hs_xmfwj_ytu_uwjanjb);
        // sameAs compares size, configuration and pixels.
        assertTrue(picture.sameAs(((BitmapDrawable) thumb.getDrawable()).getBitmap()));
        click(R.id.id_hs_ytu_uwjanjb);
        // The preview button sets previewShown and makes the preview panel visible. The close
        // button clears previewShown again.
        assertTrue(activity.previewShown);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_hs_unhyzwj_xmtb_qfdtzy).getVisibility());
        click(R.id.id_hs_unhyzwj_xmtb);
        assertFalse(activity.previewShown);

        // buttons and targets pair by index. The last button has no package: it must wrap a send
        // intent in a chooser and send empty text, while each of the others targets its package
        // with the text "#BlurPhoto".
        int[] buttons = {R.id.id_hs_xmfwj6, R.id.id_hs_xmfwj7, R.id.id_hs_xmfwj8, R.id.id_hs_xmfwj9, R.id.id_hs_xmfwj1};
        String[] targets = {"com.instagram.android", "com.facebook.katana", "com.whatsapp", "com.twitter.android", null};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            Intent send = shadowOf(activity).getNextStartedActivity();
            if (targets[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, send.getAction());
                // The chooser carries the real send intent under EXTRA_INTENT, so that intent is
                // unwrapped before the same checks run.
                send = send.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(targets[i], send.getPackage());
            assertEquals(targets[i] == null ? "" : "#BlurPhoto", send.getStringExtra(Intent.EXTRA_TEXT));
            assertTrue(picture.sameAs(sharedPicture(activity, send)));
        }
    }

    @Test
    public void aPictureFromTheStorageProviderIsShared() throws Exception {
        // Reopens the screen on the same file through the uri storageDocument builds. The first
        // share button must still send identical pixels.
        open(storageDocument(path));
        click(R.id.id_hs_xmfwj6);
        assertTrue(picture.sameAs(sharedPicture(activity, shadowOf(activity).getNextStartedActivity())));
    }

    @Test
    public void homeOpensTheHomeOverAClearedStack() {
        click(R.id.id_hs_x_mtrj);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        // Home is opened with the "shared" extra set to true, and this screen finishes.
        assertTrue(home.getBooleanExtra("shared", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backCloses() {
        click(R.id.id_hs_x_gfhp);
        assertTrue(activity.isFinishing());
    }
}
