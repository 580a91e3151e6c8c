/*
 * Cancellation for a child of a scoped flow, with an empty stack trace, which ScopedCoroutine
 * treats as handled instead of cancelling itself.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public final class ScopeCancellationException extends CancellationException {
   @Override
   @NotNull
   public final Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }

   public ScopeCancellationException() {
      super("Child of the scoped flow was cancelled");
   }
}
