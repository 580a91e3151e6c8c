package imageutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The status bar as the screens use it: its height (for the spacer at the top of a screen) and the three ways
 * of giving it dark icons on a light bar, numbered as DeviceLayoutMode numbers them (1 MIUI, 2 Flyme,
 * 3 Android 6.0).
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Shows a screen's spacer at the top and makes it as tall as the status bar. */
    public static void fitStatusBar(Context context, View spacer) {
        spacer.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        params.height = getStatusBarHeight(context);
        spacer.setLayoutParams(params);
    }

    /** Mode 1: MIUI's own dark-icon flag, through its window's setExtraFlags. */
    public static void applyStatusBarMiui(Activity activity) {
        Window window = activity.getWindow();
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkMode = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, darkMode, darkMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyStatusBarAndroidM(activity);
    }

    /** Mode 2: Flyme's dark-icon flag in the window's attributes. */
    public static void applyStatusBarFlyme(Activity activity) {
        Window window = activity.getWindow();
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            meizuFlags.setInt(lp, meizuFlags.getInt(lp) | darkFlag.getInt(null));
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Mode 3: a transparent status bar with dark icons (Android 6.0 and later). */
    public static void applyStatusBarAndroidM(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
