package util;

import android.content.Context;

/**
 * The screen measures of util.DensityUtil under the names that these callers use.
 */
public final class ConfigUtils {
    public static int dp2px(Context context, float dp) {
        return util.DensityUtil.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return util.DensityUtil.getScreenWidth(context);
    }
}
