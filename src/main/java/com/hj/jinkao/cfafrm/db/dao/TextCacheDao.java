package com.hj.jinkao.cfafrm.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Drafts of typed text (e.g. a note not yet saved), one per key and type, kept in SQLite.
 */
public class TextCacheDao {
    private final SQLiteOpenHelper helper;

    public TextCacheDao(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "text_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE text_cache (cache_key TEXT NOT NULL, type TEXT NOT NULL, content TEXT, PRIMARY KEY (cache_key, type))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The draft of this key and type, or "" when there is none. */
    public String findTextCache(String key, String type) {
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT content FROM text_cache WHERE cache_key = ? AND type = ?",
                new String[]{String.valueOf(key), type})) {
            return c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "";
        }
    }

    /** Stores a draft; one already there for this key and type is replaced. */
    public void addTextCache(String key, String content, String type) {
        helper.getWritableDatabase().execSQL("INSERT OR REPLACE INTO text_cache (cache_key, type, content) VALUES (?, ?, ?)",
                new Object[]{String.valueOf(key), type, content});
    }

    public void upTextChahe(String key, String content, String type) {
        helper.getWritableDatabase().execSQL("UPDATE text_cache SET content = ? WHERE cache_key = ? AND type = ?",
                new Object[]{content, String.valueOf(key), type});
    }

    public void deleteTextChahe(String key, String type) {
        helper.getWritableDatabase().execSQL("DELETE FROM text_cache WHERE cache_key = ? AND type = ?", new Object[]{String.valueOf(key), type});
    }
}
