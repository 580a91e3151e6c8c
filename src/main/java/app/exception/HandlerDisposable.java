/*
 * A disposable handle that cancels a task still pending on the handler of a HandlerContext by
 * removing its callbacks.
 */
package app.exception;

import eventloop.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {

    public final HandlerContext handlerContext;
    public final Runnable task;

    public HandlerDisposable(HandlerContext handler, Runnable runnable) {
        handlerContext = handler;
        task = runnable;
    }

    @Override
    public final void dispose() {
        handlerContext.handler.removeCallbacks(task);
    }
}
