/*
 * Bridges a flow to a channel subscriber by sending each emitted value to it. When send suspends,
 * emit returns the suspension marker so the collector waits, and otherwise it returns Unit so
 * collection continues.
 */
package app.flow;

import flowcore.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import channels.Subscriber;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SubscriberCollector<T> implements FlowCollector<T> {
   @NotNull
   public final Subscriber<T> subscriber;

   @Override
   public final Object emit(T value, @NotNull Continuation<? super Unit> uCont) {
      Object result = this.subscriber.send(value, uCont);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public SubscriberCollector(@NotNull Subscriber<? super T> subscriber) {
      this.subscriber = (Subscriber<T>) subscriber;
   }
}
