/*
 * Shared continuation whose context is EmptyCoroutineContext and whose resumeWith discards any
 * result, for calls that need a continuation but do nothing on resumption.
 */
package app.flow;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {
   @NotNull
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   @NotNull
   public static final EmptyCoroutineContext EMPTY_CONTEXT;

   @Override
   @NotNull
   public final CoroutineContext getContext() {
      return EMPTY_CONTEXT;
   }

   @Override
   public final void resumeWith(@NotNull Object result) {
   }

   static {
      EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
   }
}
