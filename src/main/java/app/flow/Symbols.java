/*
 * Shared LockState markers, labelled NULL and UNINITIALIZED, for a null value and for a value not
 * yet set.
 */
package app.flow;

import coroutineinternal.LockState;

import org.jetbrains.annotations.NotNull;

public final class Symbols {
   @NotNull
   public static final LockState NULL_TOKEN = new LockState("NULL");
   @NotNull
   public static final LockState UNINITIALIZED_TOKEN = new LockState("UNINITIALIZED");
}
