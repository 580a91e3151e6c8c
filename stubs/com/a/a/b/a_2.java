/*
 * Stand-in for the OkGo-style HTTP client (com.a.a.*): one entry of its cache.
 */
package com.a.a.b;

public class a_2 {
    /** The cache key. */
    public String a;
    /** When the entry was stored, in milliseconds. */
    public long b;
    /** The body of the answer. */
    public Object d;
}
