/*
 * Lock contract in Kotlin's coroutine calling form: lock takes a continuation and unlock takes an
 * owner object.
 */
package sync;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface Mutex {
    Object lock(@NotNull Continuation continuation);

    void unlock(Object owner);
}
