/*
 * Coroutine context that carries a Throwable while passing fold, get, minusKey and plus straight
 * to the wrapped context, so lookups behave as they would in that context.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ExceptionContext implements CoroutineContext {
   @NotNull
   public final Throwable exception;
   /**
    * The exception is visible only through its field, and plus returns the wrapped context's
    * result, so the combined context no longer carries it.
    */
   public final CoroutineContext context;

   @Override
   public final <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return this.context.fold(initial, operation);
   }

   @Override
   public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
      return this.context.get(key);
   }

   @Override
   @NotNull
   public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
      return this.context.minusKey(key);
   }

   @Override
   @NotNull
   public final CoroutineContext plus(@NotNull CoroutineContext context) {
      return this.context.plus(context);
   }

   public ExceptionContext(@NotNull Throwable exception, @NotNull CoroutineContext context) {
      this.exception = exception;
      this.context = context;
   }
}
