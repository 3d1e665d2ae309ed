package com.android.sdk.agiprima.database.offlineNews;

import androidx.room.RoomSQLiteQuery;

import com.android.sdk.agiprima.database.AppDatabase_Impl;

public final class NewsDao_Impl implements OfflineNewsDao {

    public final AppDatabase_Impl database;

    public final NewsDeleteAdapter deleteAdapter;

    public final NewsInsertAdapter insertAdapter;

    public final NewsUpdateAdapter updateAdapter;

    /**
     * All three statement adapters share this database and its transactions.
     */
    public NewsDao_Impl(final AppDatabase_Impl appDatabase_Impl) {
        database = appDatabase_Impl;
        insertAdapter = new NewsInsertAdapter(appDatabase_Impl);
        updateAdapter = new NewsUpdateAdapter(appDatabase_Impl);
        deleteAdapter = new NewsDeleteAdapter(appDatabase_Impl);
    }

    @Override // com.android.sdk.agiprima.database.offlineNews.OfflineNewsDao
    public final qi.i_2 findNewsById(String id) {
        // The query comes from Room's pool. FindNewsCallable releases it, not this method.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM newsOffline WHERE id = ?", 1);

        // A null id binds NULL. "id = NULL" is never true in SQL, so no row is found.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        return qi.i_2.b(new FindNewsCallable(this, query));
    }
}
