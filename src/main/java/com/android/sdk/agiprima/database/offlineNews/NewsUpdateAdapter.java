package com.android.sdk.agiprima.database.offlineNews;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.sdk.agiprima.database.AppDatabase_Impl;

/**
 * Binds the same four columns as the insert, plus the key for the WHERE clause.
 */
public final class NewsUpdateAdapter extends EntityDeletionOrUpdateAdapter<OfflineNews> {
    public NewsUpdateAdapter(AppDatabase_Impl database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, OfflineNews offlineNews) {
        String str = offlineNews.newsId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, offlineNews.favorite ? 1 : 0);
        String str2 = offlineNews.newsType;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = offlineNews.json;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        // Placeholder 5 is the WHERE id, taken from newsId again, so a row keeps its id. If no row
        // has that id, nothing is updated and nothing is inserted.
        String str4 = offlineNews.newsId;
        if (str4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str4);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE OR REPLACE `newsOffline` SET `id` = ?,`favorite` = ?,`type` = ?,`json` = ? WHERE `id` = ?";
    }
}
