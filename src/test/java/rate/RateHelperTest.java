/*
 * Robolectric tests for RateHelper.shouldShowRate, which reads counters kept as strings in the
 * "RATE_DIALOG" preferences. set() writes one of them. The tests check that the dialog never shows
 * without both the "INAPP" value and a share-page count. With both set to "1", it shows on
 * alternate calls until four shows are recorded.
 */
package rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.melrabex.backgrounderaser.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imageutil.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class RateHelperTest {
    private final Context context = MyApplication.instance;

    private void set(String key, String value) {
        PrefHelper.putString(context, "RATE_DIALOG", key, value);
    }

    @Test
    public void withoutAVisitOrASharePageItNeverShows() {
        set("rate_sharepage_showtime", "1");
        assertFalse(RateHelper.shouldShowRate(context));
        set("INAPP", "1");
        set("rate_sharepage_showtime", "0");
        assertFalse(RateHelper.shouldShowRate(context));
        // A refused call leaves the interval value unset.
        assertNull(PrefHelper.getString(context, "RATE_DIALOG", RateHelper.AnalyticsRateIntervalTime));
    }

    @Test
    public void itShowsOnEveryOtherCallUntilFourShows() {
        set("INAPP", "1");
        set("rate_sharepage_showtime", "1");
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            answers.append(RateHelper.shouldShowRate(context) ? 'T' : 'F');
        }
        // Ten calls give true on calls 1, 3, 5 and 7, then false from call 8 on, once four shows
        // are counted.
        assertEquals("TFTFTFTFFF", answers.toString());
        assertEquals(4, RateHelper.getTotalShowTimes(context));
    }
}
