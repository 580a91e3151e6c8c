/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo): the callback of a request whose answer is text.
 */
package com.lzy.okgo.callback;

public abstract class StringCallback {
    /** The network answered. */
    public abstract void onSuccess();

    /** The cached answer was found. */
    public abstract void onCacheSuccess();

    /** The request failed. */
    public abstract void onError(com.lzy.okgo.model.Response<String> response);
}
