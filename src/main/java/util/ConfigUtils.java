package util;

import android.content.Context;

/**
 * The screen measures of config.ConfigUtils under the names that these callers use.
 */
public final class ConfigUtils {
    public static int dp2px(Context context, float dp) {
        return config.ConfigUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return config.ConfigUtils.getScreenWidth(context);
    }
}
