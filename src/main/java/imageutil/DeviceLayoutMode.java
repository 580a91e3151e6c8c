package imageutil;

import android.os.Build;

/**
 * Tells which way this device takes a light status bar (dark icons on a light bar): 1 = MIUI's window flag,
 * 2 = Flyme's window flag, 3 = Android 6.0's system UI flag, 4 = none of them (the bar is left as it is).
 * The screens pass the number on to LayoutHelper.
 */
public final class DeviceLayoutMode {
    private DeviceLayoutMode() {
    }

    public static int getStatusBarMode() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return 1;
        }
        if ("meizu".equalsIgnoreCase(Build.MANUFACTURER) || String.valueOf(Build.DISPLAY).contains("Flyme")) {
            return 2;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 4;
    }
}
