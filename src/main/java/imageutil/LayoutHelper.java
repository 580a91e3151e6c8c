package imageutil;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The status bar as the screens use it: its height, for the spacer at the top of a screen, and dark icons
 * on a light bar, under the names that the screens call for each of DeviceLayoutMode's modes. Current MIUI
 * and Flyme take Android's own flag, so every mode sets it.
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void lightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyStatusBarMiui(Activity activity) {
        lightStatusBar(activity);
    }

    public static void applyStatusBarFlyme(Activity activity) {
        lightStatusBar(activity);
    }

    public static void applyStatusBarAndroidM(Activity activity) {
        lightStatusBar(activity);
    }

    public static void applyNormalMode(Activity activity) {
        lightStatusBar(activity);
    }

    public static void applyNavigationButtonMode(Activity activity) {
        lightStatusBar(activity);
    }

    public static void applyGestureMode(Activity activity) {
        lightStatusBar(activity);
    }
}
