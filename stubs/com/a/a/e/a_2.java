/*
 * Stand-in for the OkGo-style HTTP client (com.a.a.*): its cache, a SQLite table of key, time and body.
 */
package com.a.a.e;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends SQLiteOpenHelper {

    final Context context;

    a_2(Context context) {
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
    public synchronized List<com.a.a.b.a_2> b(String selection, String[] args) {
        List<com.a.a.b.a_2> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("cache", null, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                com.a.a.b.a_2 entry = new com.a.a.b.a_2();
                entry.a = cursor.getString(0);
                entry.b = cursor.getLong(1);
                entry.d = cursor.getString(2);
                entries.add(entry);
            }
        }
        return entries;
    }

    /** The entry under the key, or null. */
    public com.a.a.b.a_2 a(String key) {
        List<com.a.a.b.a_2> entries = b("key = ?", new String[]{key});
        return entries.isEmpty() ? null : entries.get(0);
    }

    /** Stores the body under the key, replacing an older one. */
    public synchronized void a(String key, String body) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("time", System.currentTimeMillis());
        values.put("data", body);
        getWritableDatabase().replace("cache", null, values);
    }
}
