/*
 * Starts coroutines by intercepting a continuation and resuming it with Unit through Resumer. If
 * anything throws during that start, the throwable is handed to a continuation as a failed result
 * and then rethrown to the caller.
 */
package app.coroutine;

import kotlin.ResultKt;

import eventloop.ContinuationWrapper;

import intrinsics.CoroutineUtils;

import dispatch.Resumer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class Coroutines {
	/**
	 * The failure is reported to exceptionReporter, not to continuation itself, before the
	 * throwable is rethrown.
	 */
	public static final void runSafely(@NotNull Continuation<? super Unit> continuation, @NotNull Continuation<?> exceptionReporter) {
		try {
			Continuation intercepted = CoroutineUtils.intercept(continuation);
			Resumer.resume(intercepted, Unit.INSTANCE, null);
		} catch (Throwable e) {
			exceptionReporter.resumeWith(ResultKt.createFailure(e));
			throw e;
		}
	}

	public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
		try {
			// completion must be a ContinuationWrapper, because the catch below casts it before
			// reporting the failure.
			Continuation intercepted = CoroutineUtils.intercept(CoroutineUtils.createCoroutine(block, receiver, completion));
			Resumer.resume(intercepted, Unit.INSTANCE, null);
		} catch (Throwable e) {
			// The failure reaches completion before the throwable propagates to the caller.
			Object failure = ResultKt.createFailure(e);
			((ContinuationWrapper)completion).resumeWith(failure);
			throw e;
		}
	}
}
