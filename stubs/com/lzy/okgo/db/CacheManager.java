/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo): the holder of its cache.
 */
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;

public final class CacheManager {
    public static final class CacheManagerHolder {
        private static BaseDao cache;

        public static synchronized BaseDao getInstance() {
            // One cache per Application context.
            if (cache == null || cache.context != OkGo.getInstance().context) {
                if (cache != null) {
                    cache.close();
                }
                cache = new BaseDao(OkGo.getInstance().context);
            }
            return cache;
        }
    }
}
