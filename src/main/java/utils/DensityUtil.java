package utils;

import android.content.Context;

/**
 * Screen sizes in pixels: util.DensityUtil under the package that its callers use.
 */
public final class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return util.DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return util.DensityUtil.getScreenWidth(context);
    }
}
