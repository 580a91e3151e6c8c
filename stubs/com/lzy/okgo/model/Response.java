/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo): the outcome of a request.
 */
package com.lzy.okgo.model;

public class Response<T> {
    /** The raw answer; null when no answer came. */
    public okhttp3.Response rawResponse;
}
