package app.util;

import android.content.Context;

/**
 * The dp conversion of util.DensityUtil under the package that these callers use.
 */
public final class ConfigUtils {
    public static int dpToPx(Context context, float dp) {
        return util.DensityUtil.dpToPx(context, dp);
    }
}
