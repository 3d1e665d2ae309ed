/*
 * Binds an OfflineNews to a reusable insert for newsOffline. Because of OR REPLACE, an existing
 * row with the same id is replaced instead of raising a conflict.
 */
package com.android.sdk.agiprima.database.offlineNews;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.sdk.agiprima.database.AppDatabase_Impl;

public final class NewsInsertAdapter extends EntityInsertionAdapter<OfflineNews> {
    public NewsInsertAdapter(AppDatabase_Impl database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, OfflineNews offlineNews) {
        String newsId = offlineNews.newsId;
        // Positions 1 to 4 follow the column list in createQuery. A null field binds SQL NULL,
        // which aborts the insert because these NOT NULL columns have no defaults.
        if (newsId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newsId);
        }
        // favorite is stored as 1 or 0, matching the "favorite = 1" and "favorite = 0" filters
        // used elsewhere.
        statement.bindLong(2, offlineNews.favorite ? 1 : 0);
        String newsType = offlineNews.newsType;
        if (newsType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, newsType);
        }
        String json = offlineNews.json;
        if (json == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, json);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `newsOffline` (`id`,`favorite`,`type`,`json`) VALUES (?,?,?,?)";
    }
}
