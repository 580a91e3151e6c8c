package config;

import android.content.Context;

/**
 * Sizes, under the name that the views call.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return app.util.ConfigUtils.dpToPx(context, dp);
    }
}
