/*
 * Runs the id lookup bound by NewsDao_Impl.findNewsById and maps the matching row to an
 * OfflineNews. With no row it returns null, which Maybe.fromCallable turns into an empty
 * completion.
 */
package com.android.sdk.agiprima.database.offlineNews;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FindNewsCallable implements Callable<OfflineNews> {

    public final NewsDao_Impl dao;

    public final RoomSQLiteQuery query;

    public FindNewsCallable(final NewsDao_Impl news_Impl, final RoomSQLiteQuery roomQuery) {
        dao = news_Impl;
        query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final OfflineNews call() {
        Cursor query_Cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indexes are looked up by name, so a missing column throws instead of reading the
            // wrong field.
            int idColumn = CursorUtil.getColumnIndexOrThrow(query_Cursor, "id");
            int favoriteColumn = CursorUtil.getColumnIndexOrThrow(query_Cursor, "favorite");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(query_Cursor, "type");
            int jsonColumn = CursorUtil.getColumnIndexOrThrow(query_Cursor, "json");

            OfflineNews result = null;
            // Only the first row is read; because id is the primary key, at most one row can
            // match.
            if (query_Cursor.moveToFirst()) {
                result = new OfflineNews(
                        query_Cursor.isNull(idColumn) ? null : query_Cursor.getString(idColumn),
                        query_Cursor.getInt(favoriteColumn) != 0,
                        query_Cursor.isNull(typeColumn) ? null : query_Cursor.getString(typeColumn),
                        query_Cursor.isNull(jsonColumn) ? null : query_Cursor.getString(jsonColumn)
                );
            }

            return result;
        } finally {
            query_Cursor.close();
        }
    }

    /**
     * The pooled query goes back to Room only when this callable is finalized, so call() can run
     * again with the same bound id.
     */
    @Override // java.lang.Object
    public final void finalize() {
        query.release();
    }
}
