package uiconfig;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels: util.DensityUtil under the package that its callers use.
 */
public final class ConfigUtils {
    public static int dpToPx(Context context, float dp) {
        return util.DensityUtil.dp2px(context, dp);
    }
}
