package uiconfig;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the context's display.
 */
public final class ConfigUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
