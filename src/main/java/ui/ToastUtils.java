package ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts placed at two thirds of the given screen height.
 */
public final class ToastUtils {
    public static void showToast(Context context, String text, int screenHeight) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, screenHeight * 2 / 3);
        toast.show();
    }
}
