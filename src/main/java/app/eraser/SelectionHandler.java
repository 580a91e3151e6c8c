package app.eraser;

import android.os.Handler;
import android.os.Looper;

/**
 * The store's background handler; it is sent no messages.
 */
public final class SelectionHandler extends Handler {
    public SelectionHandler(Looper looper) {
        super(looper);
    }
}
