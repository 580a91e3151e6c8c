package app.util;

import android.content.Context;

import com.melrabex.backgrounderaser.R;

/**
 * Sizes and the thumbnail placeholder.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return util.DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return util.DensityUtil.getScreenWidth(context);
    }

    /** The picture that a thumbnail shows while it loads or when it fails. */
    public static int getPlaceholderRes() {
        return R.drawable.material_placeholder;
    }
}
