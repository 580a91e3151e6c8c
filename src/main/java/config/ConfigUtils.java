package config;

import android.content.Context;

import java.util.Random;

/**
 * Remote-config style switches, and sizes under the name that the views call.
 */
public final class ConfigUtils {
    private static final Random RANDOM = new Random();

    private ConfigUtils() {
    }

    /**
     * A percentage gate: "100" always passes, "0" never does.
     */
    public static boolean isEnabled(String percent) {
        return RANDOM.nextInt(100) < Integer.parseInt(percent);
    }

    public static int dpToPx(Context context, float dp) {
        return app.util.ConfigUtils.dpToPx(context, dp);
    }
}
