/*
 * Implements OfflineNewsDao on AppDatabase_Impl by wrapping each operation in a Callable that
 * RxJava runs only when subscribed. The three adapters are built once per DAO and share its
 * database. findNewsById binds its argument immediately but queries later.
 */
package com.android.sdk.agiprima.database.offlineNews;

import androidx.room.RoomSQLiteQuery;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import com.android.sdk.agiprima.database.AppDatabase_Impl;

public final class NewsDao_Impl implements OfflineNewsDao {

    public final AppDatabase_Impl database;

    public final NewsDeleteAdapter deleteAdapter;

    public final NewsInsertAdapter insertAdapter;

    public final NewsUpdateAdapter updateAdapter;

    public NewsDao_Impl(final AppDatabase_Impl appDatabase_Impl) {
        database = appDatabase_Impl;
        insertAdapter = new NewsInsertAdapter(appDatabase_Impl);
        updateAdapter = new NewsUpdateAdapter(appDatabase_Impl);
        deleteAdapter = new NewsDeleteAdapter(appDatabase_Impl);
    }

    @Override // com.android.sdk.agiprima.database.offlineNews.OfflineNewsDao
    public final Maybe<OfflineNews> findNewsById(String id) {
        // Takes a pooled query with one argument slot. FindNewsCallable releases it when that
        // callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM newsOffline WHERE id = ?", 1);

        // A null id binds SQL NULL. Because "id = NULL" is never true in SQLite, the Maybe then
        // completes empty.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        return Maybe.fromCallable(new FindNewsCallable(this, query));
    }

    @Override // com.android.sdk.agiprima.database.offlineNews.OfflineNewsDao
    public final Maybe<List<OfflineNews>> getFavorites() {
        return Maybe.fromCallable(new GetAllNewsCallable(this,
                RoomSQLiteQuery.acquire("SELECT * FROM newsOffline WHERE favorite = 1", 0)));
    }

    @Override // com.android.sdk.agiprima.database.offlineNews.OfflineNewsDao
    public final Completable deleteNonFavorite() {
        return Completable.fromCallable(new DeleteNonFavoriteCallable(this));
    }
}
