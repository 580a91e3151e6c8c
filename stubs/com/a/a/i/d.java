/*
 * Stand-in for the OkGo-style HTTP client (com.a.a.*): the outcome of a request.
 */
package com.a.a.i;

public class d<T> {
    /** The raw answer; null when no answer came. */
    public okhttp3.Response c;
}
