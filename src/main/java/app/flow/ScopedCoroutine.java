/*
 * Coroutine scope whose handleChildException returns true for ScopeCancellationException without
 * cancelling anything, and otherwise cancels itself with the child's exception and returns what
 * cancelWithCause returns.
 */
package app.flow;

import coroutineinternal.AbstractScopedCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ScopedCoroutine<T> extends AbstractScopedCoroutine<T> {
   @Override
   public final boolean handleChildException(@NotNull Throwable exception) {
      return exception instanceof ScopeCancellationException || this.cancelWithCause(exception);
   }

   public ScopedCoroutine(@NotNull CoroutineContext context, @NotNull Continuation<? super T> uCont) {
      super(context, uCont);
   }
}
