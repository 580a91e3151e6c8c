/*
 * Stand-in for the OkGo HTTP client (com.lzy.okgo): the SQLite table under its cache, of key, time and body.
 */
package com.lzy.okgo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.cache.CacheEntity;

import java.util.ArrayList;
import java.util.List;

public class BaseDao extends SQLiteOpenHelper {

    final Context context;

    protected BaseDao(Context context) {
        super(context, "http_cache.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, time INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The entries that match the selection; null selects all. */
    public synchronized List<CacheEntity> query(String selection, String[] args) {
        List<CacheEntity> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("cache", null, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                CacheEntity entry = new CacheEntity();
                entry.key = cursor.getString(0);
                entry.localExpire = cursor.getLong(1);
                entry.data = cursor.getString(2);
                entries.add(entry);
            }
        }
        return entries;
    }
}
