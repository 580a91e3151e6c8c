/*
 * Stand-in for the OkGo-style HTTP client (com.a.a.*): its cache mode. The app uses one mode.
 */
package com.a.a.b;

public enum b_2 {
    /** First the cached answer, then the request. */
    e
}
