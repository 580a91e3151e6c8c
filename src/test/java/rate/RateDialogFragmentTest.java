/*
 * Robolectric tests for RateDialogFragment, shown in a bare AppCompatActivity. showDialog() resets
 * the static click debounce, sets a dismiss listener that raises the dismissed flag, shows the
 * dialog, drains the looper and keeps the dialog's view. Each test taps a star or button and then
 * checks several results. These are the toast, which stars are selected, the never-show flag
 * stored as a string in the "RATE_DIALOG" preferences, and whether a store page was started from
 * the application context.
 */
package rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrabex.backgrounderaser.MyApplication;
import com.melrabex.backgrounderaser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import click.ClickUtils;
import imageutil.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class RateDialogFragmentTest {
    /** The dialog's view (no field names an AAR type: outside the sandbox JUnit cannot load one). */
    private View root;
    private boolean dismissed;

    @Before
    public void showDialog() {
        // The debounce is static: a tap of an earlier test must not swallow this test's first tap.
        ClickUtils.isValidClick(0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RateDialogFragment fragment = new RateDialogFragment();
        fragment.dismissListener = () -> dismissed = true;
        fragment.showDialog(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // The view exists only once the looper has run the fragment transaction.
        root = fragment.getView();
    }

    private View view(int id) {
        return root.findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
    }

    /** The stars light up on the main thread and the dialog goes a second later. */
    private void waitForDismiss() throws InterruptedException {
        // Waits at most 5 seconds, draining the main looper every 20 ms, and then fails with the
        // message "dismissed".
        long end = System.currentTimeMillis() + 5000;
        while (!dismissed && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("dismissed", dismissed);
    }

    private boolean lit(int id) {
        // A star counts as lit when its view is selected.
        return view(id).isSelected();
    }

    private static String neverShow() {
        // The flag is null until a five-star tap or "not now" stores "true".
        return PrefHelper.getString(MyApplication.instance, "RATE_DIALOG", "IS_NEVER_SHOW_RATE_DIALOG");
    }

    @Test
    public void aLowRatingThanksLightsStarsUpToItAndDismisses() throws Exception {
        tap(R.id.star3);
        // Three stars give a thank-you toast, keep anim_view gone, light stars 1 to 3 only, store
        // no flag and open no page.
        assertEquals("Thanks for your rate", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.anim_view).getVisibility());
        waitForDismiss();
        assertTrue(lit(R.id.star1) && lit(R.id.star2) && lit(R.id.star3));
        assertFalse(lit(R.id.star4) || lit(R.id.star5));
        assertNull(neverShow());
        assertNull(shadowOf(MyApplication.instance).getNextStartedActivity());
    }

    @Test
    public void fiveStarsStoreNeverShowAskForFiveAndOpenTheStorePage() throws Exception {
        tap(R.id.star5);
        // Five stars store "true" at once, before the dismiss, then ask for five stars and open
        // the market page for this app's id.
        assertEquals("true", neverShow());
        assertEquals("Please give us 5 stars in Google Play", ShadowToast.getTextOfLatestToast());
        waitForDismiss();
        assertTrue(lit(R.id.star5));
        Intent market = shadowOf(MyApplication.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.melrabex.backgrounderaser", market.getDataString());
    }

    @Test
    public void notNowIsTakenAsFiveStars() throws Exception {
        // "Not now" has the same stored flag and market page as five stars.
        tap(R.id.not_rate_now);
        assertEquals("true", neverShow());
        waitForDismiss();
        assertEquals("market://details?id=com.melrabex.backgrounderaser",
                shadowOf(MyApplication.instance).getNextStartedActivity().getDataString());
    }

    @Test
    public void closeDismissesWithoutARating() {
        tap(R.id.ask_close);
        // Close dismisses after one idle, with no toast, no stored flag and no wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed);
        assertNull(neverShow());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aQuickSecondTapOnTheSameStarIsIgnored() throws Exception {
        tap(R.id.star2);
        // The second tap comes within the debounce window, so only one toast is shown.
        tap(R.id.star2);
        assertEquals(1, ShadowToast.shownToastCount());
        waitForDismiss();
    }
}
