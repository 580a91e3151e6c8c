package util;

import android.content.Context;

/**
 * The dp conversion of config.ConfigUtils under the name that these callers use.
 */
public final class DensityUtil {
    public static int dpToPx(Context context, float dp) {
        return config.ConfigUtils.dpToPx(context, dp);
    }
}
