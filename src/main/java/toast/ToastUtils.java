package toast;

import android.content.Context;

/**
 * The screen-placed toast of ui.ToastUtils under the name that the blur screen's cutout calls.
 */
public final class ToastUtils {
    public static void show(Context context, String text, int screenHeight) {
        ui.ToastUtils.showToast(context, text, screenHeight);
    }
}
