package click;

import android.os.SystemClock;

/**
 * Debounce for taps.
 */
public final class ClickUtils {
    private static final long MIN_INTERVAL = 500L;
    private static int lastViewId;
    private static long lastClickTime;

    /**
     * False for a second tap on the same view within half a second of the last accepted one.
     */
    public static boolean isValidClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastViewId && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastViewId = viewId;
        lastClickTime = now;
        return true;
    }
}
