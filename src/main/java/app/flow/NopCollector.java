/*
 * Shared collector that ignores each value and returns Unit at once, so collecting with it drains
 * a flow without ever suspending.
 */
package app.flow;

import flowcore.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class NopCollector implements FlowCollector<Object> {
   @NotNull
   public static final NopCollector INSTANCE = new NopCollector();

   @Override
   public final Object emit(Object value, @NotNull Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }
}
