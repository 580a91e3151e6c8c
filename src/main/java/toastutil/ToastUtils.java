package toastutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The positioned toast of ui.ToastUtils for callers on any thread: it is shown on the main thread.
 */
public final class ToastUtils {
    public static void show(final Context context, final String text, final int screenHeight) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ui.ToastUtils.showToast(context, text, screenHeight);
            }
        });
    }
}
