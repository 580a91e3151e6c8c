/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo): its cache of answers, one per Application context.
 */
package com.lzy.okgo.db;

import android.content.ContentValues;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;

import java.util.List;

public final class CacheManager extends BaseDao {
    private static CacheManager instance;

    private CacheManager() {
        super(OkGo.getInstance().context);
    }

    public static synchronized CacheManager getInstance() {
        // One cache per Application context.
        if (instance == null || instance.context != OkGo.getInstance().context) {
            if (instance != null) {
                instance.close();
            }
            instance = new CacheManager();
        }
        return instance;
    }

    /** The entry under the key, or null. */
    public CacheEntity get(String key) {
        List<CacheEntity> entries = query("key = ?", new String[]{key});
        return entries.isEmpty() ? null : entries.get(0);
    }

    /** Stores the body under the key, replacing an older one. */
    public synchronized void replace(String key, String body) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("time", System.currentTimeMillis());
        values.put("data", body);
        getWritableDatabase().replace("cache", null, values);
    }
}
