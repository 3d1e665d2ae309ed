/*
 * Reusable statement that removes all news whose favorite flag is 0. DeleteNonFavoriteCallable
 * acquires and releases it on each run.
 */
package com.android.sdk.agiprima.database.offlineNews;

import androidx.room.SharedSQLiteStatement;

import com.android.sdk.agiprima.database.AppDatabase_Impl;

public final class NewsDeleteAdapter extends SharedSQLiteStatement {
    public NewsDeleteAdapter(AppDatabase_Impl database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM newsOffline WHERE favorite = 0";
    }
}
