package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.melrabex.backgrounderaser.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    private Activity activity;
    private Bitmap picture;

    /**
     * FileProvider keeps each authority's roots in a static map, and Robolectric gives every test a
     * new cache folder.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static Bitmap sharedPicture(Activity activity, Intent send) throws Exception {
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Before
    public void setUp() throws Exception {
        forgetFileProviderRoots();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
    }

    @Test
    public void aNamedAppGetsThePictureAndTheText() throws Exception {
        ShareHelper.share(activity, "com.whatsapp", "shareWa", "#BlurPhoto", picture);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/*", send.getType());
        assertEquals("#BlurPhoto", send.getStringExtra(Intent.EXTRA_TEXT));
        Bitmap shared = sharedPicture(activity, send);
        assertEquals(40, shared.getWidth());
        assertEquals(30, shared.getHeight());
        assertEquals(Color.RED, shared.getPixel(5, 5));
    }

    @Test
    public void withoutAnAppTheChooserOffersIt() throws Exception {
        ShareHelper.share(activity, null, "share", "", picture);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getPackage());
        assertEquals(40, sharedPicture(activity, send).getWidth());
    }

    @Test
    public void aMissingAppGivesAMessage() {
        shadowOf(MyApplication.instance).checkActivities(true);
        ShareHelper.share(activity, "com.instagram.android", "shareWa", "#BlurPhoto", picture);
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
