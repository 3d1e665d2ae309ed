/*
 * Binds an OfflineNews to a reusable update that rewrites all four columns of the row with the
 * same id. UpdateNewsCallable runs it through handle.
 */
package com.android.sdk.agiprima.database.offlineNews;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.sdk.agiprima.database.AppDatabase_Impl;

public final class NewsUpdateAdapter extends EntityDeletionOrUpdateAdapter<OfflineNews> {
    public NewsUpdateAdapter(AppDatabase_Impl database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, OfflineNews offlineNews) {
        String newsId = offlineNews.newsId;
        if (newsId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newsId);
        }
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
        // Slot 5 feeds the WHERE clause and reuses newsId. The row is therefore found by its
        // current id and that id is rewritten to itself; an entity whose id is not stored updates
        // nothing.
        String whereId = offlineNews.newsId;
        if (whereId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, whereId);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR REPLACE, a uniqueness conflict during the update removes the clashing row
        // instead of failing.
        return "UPDATE OR REPLACE `newsOffline` SET `id` = ?,`favorite` = ?,`type` = ?,`json` = ? WHERE `id` = ?";
    }
}
