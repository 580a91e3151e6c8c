package app.util;

import android.content.Context;

/**
 * The dp conversion of config.ConfigUtils under the package that these callers use.
 */
public final class ConfigUtils {
    public static int dpToPx(Context context, float dp) {
        return config.ConfigUtils.dpToPx(context, dp);
    }
}
