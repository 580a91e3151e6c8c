package helper;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/** A main-thread handler that holds its owner weakly, so a late message does not keep a closed screen alive. */
public class BaseWeakHandler<T> extends Handler {
    public WeakReference<T> weakReference;

    public BaseWeakHandler(T owner) {
        super(Looper.getMainLooper());
        this.weakReference = new WeakReference<>(owner);
    }
}
