/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo): one entry of its cache.
 */
package com.lzy.okgo.cache;

public class CacheEntity {
    /** The cache key. */
    public String key;
    /** When the entry was stored, in milliseconds. */
    public long localExpire;
    /** The body of the answer. */
    public Object data;
}
