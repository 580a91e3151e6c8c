/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo): its cache mode. The app uses one mode.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** First the cached answer, then the request. */
    FIRST_CACHE_THEN_REQUEST
}
