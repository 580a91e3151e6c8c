package config;

import android.content.Context;

/**
 * Screen measures: dp to pixels for the display's density, and the screen width.
 */
public final class ConfigUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
