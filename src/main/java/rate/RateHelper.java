/*
 * Decides whether the rate dialog may be shown, from counters kept as decimal strings under the
 * "RATE_DIALOG" preference group through `PrefHelper`. Each getter reads one key and parses it,
 * using a default when the value is missing or empty. `shouldShowRate` applies its gates in a
 * fixed order and also writes state. A call that gets past the per-day gate always bumps the
 * interval counter. A call that passes every gate resets that counter and increments both the
 * total-show and per-day counts.
 */
package rate;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.melrabex.backgrounderaser.MyApplication;

import imageutil.PrefHelper;

public final class RateHelper {
    /**
     * These keys name the counters inside the "RATE_DIALOG" group; `INAPP` and `RATE_DIALOG` are
     * used as literals below.
     */
    public static final String AnalyticsRateEnterTime = "rate_total_show_times";
    public static final String AnalyticsRateTime = "rate_sharepage_showtime";
    public static final String AnalyticsMaxTimesPerDay = "rate_max_times_pday";
    public static final String AnalyticsRateIntervalTime = "RATE_INTERVAL_TIME";

    /**
     * A missing or empty value counts as 0. A stored value that is not a decimal integer makes
     * `Integer.parseInt` throw `NumberFormatException`; the same rule holds for every getter here.
     */
    public static int getInappCount(Context context) {
        String analyticsInappTimes = PrefHelper.getString(context, "RATE_DIALOG", "INAPP");
        if (analyticsInappTimes == null || analyticsInappTimes.isEmpty()) {
            analyticsInappTimes = "0";
        }
        return Integer.parseInt(analyticsInappTimes);
    }

    public static boolean shouldShowRate(Context context) {
        // Since `passThrough` returns its argument, this gives "1" and the next call gives "0". As
        // a result, neither the country check nor the first-day check rejects.
        String passThroughCountry = passThrough("1");
        if ("2".equals(passThroughCountry)) {
            return false;
        }

        String passThrough = passThrough("0");
        if (MyApplication.firstDay) {
            if ("2".equals(passThrough)) {

                return false;
            }
        } else {
            if ("1".equals(passThrough)) {

                return false;
            }
        }

        // Showing needs at least one `INAPP` count and one share-page show, and fewer than four
        // shows counted under the per-day key.
        boolean shouldShowRate = 1 <= getInappCount(context);
        if (!shouldShowRate) {
            Log.e(RateHelper.class.getSimpleName(), "isShouldNotShowRate: rate_time 1");

            return false;
        }
        int showTimes = getSharePageShowTime(context);
        if (showTimes < 1) {
            Log.e(RateHelper.class.getSimpleName(), "isShouldNotShowRate: rate_sharepage_showtime 1");

            return false;
        }
        Log.e(RateHelper.class.getSimpleName(), "isShouldShowRate: " + Build.MODEL);


        int maxTimesPerDay = getMaxTimesPerDay(context);
        if (maxTimesPerDay >= 4) {
            Log.e(RateHelper.class.getSimpleName(), "isShouldNotShowRate: rate_max_times_pday 4");

            return false;
        }

        // The interval counter is bumped before it is tested. Trace: missing reads as -1, becomes
        // 0 and passes. The next call finds 0, stores 1 and is rejected. The call after that
        // stores 2, passes and resets to 0. So after each show, the next call that reaches here is
        // blocked.
        PrefHelper.putString(context, "RATE_DIALOG", AnalyticsRateIntervalTime, String.valueOf(getRateIntervalTime(context) + 1));
        if (getRateIntervalTime(context) != 0 && getRateIntervalTime(context) < 2) {
            Log.e(RateHelper.class.getSimpleName(), "isShouldNotShowRate: rate_again_time 2");

            return false;
        }
        PrefHelper.putString(context, "RATE_DIALOG", AnalyticsRateIntervalTime, "0");

        // Only a passing call records the show; this class only ever increments these two counts.
        int currTimesForRatePage = getTotalShowTimes(context) + 1;
        PrefHelper.putString(context, "RATE_DIALOG", AnalyticsRateEnterTime, String.valueOf(currTimesForRatePage));

        PrefHelper.putString(context, "RATE_DIALOG", AnalyticsMaxTimesPerDay, String.valueOf(getMaxTimesPerDay(context) + 1));

        return true;
    }

    /**
     * The default of -1 lets a first call reach 0 after the increment above, so it passes the
     * interval gate.
     */
    public static int getRateIntervalTime(Context context) {
        String analyticsRateIntervalTime = PrefHelper.getString(context, "RATE_DIALOG", AnalyticsRateIntervalTime);
        if (analyticsRateIntervalTime == null || analyticsRateIntervalTime.isEmpty()) {
            analyticsRateIntervalTime = "-1";
        }
        return Integer.parseInt(analyticsRateIntervalTime);
    }

    public static int getTotalShowTimes(Context context) {
        String analyticsTotalShow = PrefHelper.getString(context, "RATE_DIALOG", AnalyticsRateEnterTime);

        if (analyticsTotalShow == null || analyticsTotalShow.isEmpty()) {
            analyticsTotalShow = "0";
        }
        return Integer.parseInt(analyticsTotalShow);
    }

    public static int getMaxTimesPerDay(Context context) {
        String analyticsMaxTimesPerDay = PrefHelper.getString(context, "RATE_DIALOG", AnalyticsMaxTimesPerDay);

        if (analyticsMaxTimesPerDay == null || analyticsMaxTimesPerDay.isEmpty()) {
            analyticsMaxTimesPerDay = "0";
        }
        return Integer.parseInt(analyticsMaxTimesPerDay);
    }

    public static int getSharePageShowTime(Context context) {
        String analyticsSharePageShowTime = PrefHelper.getString(context, "RATE_DIALOG", AnalyticsRateTime);

        if (analyticsSharePageShowTime == null || analyticsSharePageShowTime.isEmpty()) {
            analyticsSharePageShowTime = "0";
        }
        return Integer.parseInt(analyticsSharePageShowTime);
    }

    public static String passThrough(String configValue) {
        // No override value is set, so the given default is returned
        return !TextUtils.isEmpty("") ? "" : configValue;
    }
}
