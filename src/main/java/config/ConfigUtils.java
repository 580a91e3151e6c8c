package config;

import java.util.Random;

/**
 * Remote-config style switches.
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
}
