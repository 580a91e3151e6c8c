/*
 * Stand-in for the OkGo-style HTTP client (com.a.a.*): the callback of a request whose answer is text.
 */
package com.a.a.c;

public abstract class c {
    /** The network answered. */
    public abstract void a();

    /** The cached answer was found. */
    public abstract void b();

    /** The request failed. */
    public abstract void a(com.a.a.i.d<String> response);
}
