package imageutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper: each call names the preferences file, then the key.
 * Strings are absent (null) until stored. Flags read true until they are set, which stores false.
 */
public class PrefHelper {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, null);
    }

    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).commit();
    }

    public static boolean hasFlag(Context context, String file, String key) {
        return prefs(context, file).getBoolean(key, true);
    }

    public static void setFlag(Context context, String file, String key) {
        prefs(context, file).edit().putBoolean(key, false).commit();
    }
}
