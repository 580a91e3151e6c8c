/*
 * Abstract slot store where tryAllocate reports whether a slot was taken and freeSlot returns a
 * continuation array.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class SlotTable<F> {
   public abstract boolean tryAllocate(F slot);

   @NotNull
   public abstract Continuation<Unit>[] freeSlot(F slot);
}
