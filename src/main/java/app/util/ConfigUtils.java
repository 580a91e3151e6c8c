package app.util;

import com.melrabex.backgrounderaser.R;

/**
 * The thumbnail placeholder.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** The picture that a thumbnail shows while it loads or when it fails. */
    public static int getPlaceholderRes() {
        return R.drawable.material_placeholder;
    }
}
