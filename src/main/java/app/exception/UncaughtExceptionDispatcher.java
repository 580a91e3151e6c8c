/*
 * A coroutine exception handler that passes exceptions to the platform's uncaught-exception
 * pre-handler, and only on API levels 26 and 27. It looks up Thread.getUncaughtExceptionPreHandler
 * by reflection once and caches the result in _preHandler. The cached value is the Method, or null
 * when the method is absent or not public static, and later calls reuse it. The exception goes to
 * the returned handler together with the current thread. When no handler is found, nothing
 * happens.
 */
package app.exception;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;

import eventloop.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class UncaughtExceptionDispatcher extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The field is volatile so a lookup made on one thread is seen by others; a race at worst
     * repeats the lookup.
     */
    private volatile Object _preHandler;

    public UncaughtExceptionDispatcher(){
        super(CoroutineExceptionHandler.Key.INSTANCE);

        // "this" marks the pre-handler lookup as not done yet
        _preHandler = this;
    }

    @Override
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        // On other API levels the method returns at once and handles nothing.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object preHandler = _preHandler;
        Method method;
        if (preHandler != this) {
            method = (Method) preHandler;
        } else {
            try {
                Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                boolean isPublicStatic = Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers());
                if (!isPublicStatic) {
                    declaredMethod = null;
                }
                method = declaredMethod;
            } catch (Throwable e) {
                method = null;
            }
            _preHandler = method;
        }
        Object result;
        if (method != null) {
            result = method.invoke(null);
        } else {
            result = null;
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionPreHandler = null;
        if (result instanceof Thread.UncaughtExceptionHandler) {
            uncaughtExceptionPreHandler = (Thread.UncaughtExceptionHandler) result;
        }
        if (uncaughtExceptionPreHandler != null) {
            uncaughtExceptionPreHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
