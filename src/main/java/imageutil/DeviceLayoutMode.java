package imageutil;

import android.os.Build;

/**
 * Which way this device gives the status bar dark icons: 1 MIUI, 2 Flyme, 3 Android 6.0 and later, 4 none.
 * The screens pass the number on to LayoutHelper.
 */
public final class DeviceLayoutMode {
    private DeviceLayoutMode() {
    }

    public static int getMode() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return 1;
        }
        if ("meizu".equalsIgnoreCase(Build.MANUFACTURER) || String.valueOf(Build.DISPLAY).contains("Flyme")) {
            return 2;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 4;
    }
}
