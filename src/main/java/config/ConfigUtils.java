package config;

import android.content.Context;

import java.util.Random;

/**
 * Remote-config style switches.
 */
public final class ConfigUtils {
    private static final Random RANDOM = new Random();

    /**
     * A percentage gate: "100" always passes, "0" never does.
     */
    public static boolean isEnabled(String percent) {
        return RANDOM.nextInt(100) < Integer.parseInt(percent);
    }

    public static int dpToPx(Context context, float dp) {
        return util.DensityUtil.dpToPx(context, dp);
    }
}
