/*
 * Cancellation thrown to stop a flow before it finishes, carrying the collector it was raised for.
 * fillInStackTrace stores an empty trace, so creating it skips the cost of capturing a stack.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import flowcore.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class AbortFlowException extends CancellationException {
   @NotNull
   public final transient FlowCollector<?> collector;

   public AbortFlowException(@NotNull FlowCollector<?> collector) {
      super("Flow was aborted, no more elements needed");
      this.collector = collector;
   }

   @Override
   @NotNull
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
