package toast;

import android.content.Context;

/**
 * The screen-placed toast under the name that the blur screen's cutout calls; like toastutil.ToastUtils it is
 * shown on the main thread, since the cutout task calls it from its worker.
 */
public final class ToastUtils {
    public static void show(Context context, String text, int screenHeight) {
        toastutil.ToastUtils.show(context, text, screenHeight);
    }
}
