/*
 * Shared marker states for a mutex, namely locked, unlocked and unlock-failed, plus Empty wrappers
 * of the first two. It also has a factory that returns a MutexImpl created with false.
 */
package sync;

import lock.LockState;

import org.jetbrains.annotations.NotNull;

public final class MutexState {
    @NotNull
    public static final LockState unlockFail = new LockState("UNLOCK_FAIL");
    @NotNull
    public static final LockState locked = new LockState("LOCKED");
    @NotNull
    public static final LockState unlocked = new LockState("UNLOCKED");
    @NotNull
    public static final Empty lockedEmpty = new Empty(locked);
    @NotNull
    public static final Empty unlockedEmpty = new Empty(unlocked);

    public static Mutex createMutex() {
        return new MutexImpl(false);
    }
}
