/*
 * Provides one shared scheduler bound to a Handler on the main looper. The holder class builds it,
 * and the static block copies it into MAIN_SCHEDULER, rethrowing any failure through
 * Exceptions.propagate. mainThread returns that single instance.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;

import reactive.Scheduler;

import java.util.Objects;

public final class AndroidSchedulers {
    public static final class MainThreadHolder {
        public static final HandlerScheduler MAIN_THREAD_SCHEDULER =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    public static final HandlerScheduler MAIN_SCHEDULER;

    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainThreadHolder.MAIN_THREAD_SCHEDULER;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
        MAIN_SCHEDULER = scheduler;
    }

    /**
     * A {@link Scheduler} which executes actions on the Android UI thread.
     */
    public static Scheduler mainThread() {
        return Objects.requireNonNull(MAIN_SCHEDULER, "scheduler == null");
    }
}
