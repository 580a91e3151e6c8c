package imageutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper: each call names the preferences file, then the key.
 * Strings are absent (null) until stored. Flags read true until they are set, which stores false.
 */
public class AnalyticsLogger {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, null);
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).commit();
    }

    public static String get(Context context, String file, String key) {
        return getString(context, file, key);
    }

    public static void put(Context context, String file, String key, String value) {
        putString(context, file, key, value);
    }

    public static boolean hasFlag(Context context, String file, String key) {
        return prefs(context, file).getBoolean(key, true);
    }

    public static boolean isFlagSet(Context context, String file, String key) {
        return hasFlag(context, file, key);
    }

    public static boolean getFlag(Context context, String file, String key) {
        return hasFlag(context, file, key);
    }

    public static boolean readFlag(Context context, String file, String key) {
        return hasFlag(context, file, key);
    }

    public static boolean isEnabled(Context context, String file, String key) {
        return hasFlag(context, file, key);
    }

    public static void setFlag(Context context, String file, String key) {
        prefs(context, file).edit().putBoolean(key, false).commit();
    }

    public static void writeFlag(Context context, String file, String key) {
        setFlag(context, file, key);
    }

    public static void clearFlag(Context context, String file, String key) {
        setFlag(context, file, key);
    }

    public static void record(Context context, String file, String key) {
        setFlag(context, file, key);
    }

    public static void logEvent(Context context, String file, String key) {
        setFlag(context, file, key);
    }

    public static void disable(Context context, String file, String key) {
        setFlag(context, file, key);
    }

    public static void putString(Context context, String file, String key) {
        setFlag(context, file, key);
    }
}
