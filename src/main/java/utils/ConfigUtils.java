package utils;

import android.content.Context;

/**
 * The dp conversion of util.DensityUtil under the name that these callers use.
 */
public final class ConfigUtils {
    public static int dp2px(Context context, float dp) {
        return util.DensityUtil.dpToPx(context, dp);
    }
}
