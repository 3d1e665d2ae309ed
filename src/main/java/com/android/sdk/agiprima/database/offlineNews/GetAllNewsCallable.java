/*
 * Runs a multi-row query, such as the favorites query from NewsDao_Impl, and maps every row to an
 * OfflineNews. With no rows it returns an empty list, which Maybe.fromCallable still emits as a
 * success.
 */
package com.android.sdk.agiprima.database.offlineNews;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GetAllNewsCallable implements Callable<List<OfflineNews>> {

    public final NewsDao_Impl dao;

    public final RoomSQLiteQuery query;

    public GetAllNewsCallable(final NewsDao_Impl news_Impl, final RoomSQLiteQuery roomQuery) {
        dao = news_Impl;
        query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<OfflineNews> call() {
        Cursor query_Cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(query_Cursor, "id");
            int favoriteColumn = CursorUtil.getColumnIndexOrThrow(query_Cursor, "favorite");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(query_Cursor, "type");
            int jsonColumn = CursorUtil.getColumnIndexOrThrow(query_Cursor, "json");

            List<OfflineNews> result = new ArrayList<>(query_Cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, the
            // first one included.
            while (query_Cursor.moveToNext()) {
                result.add(new OfflineNews(
                        query_Cursor.isNull(idColumn) ? null : query_Cursor.getString(idColumn),
                        query_Cursor.getInt(favoriteColumn) != 0,
                        query_Cursor.isNull(typeColumn) ? null : query_Cursor.getString(typeColumn),
                        query_Cursor.isNull(jsonColumn) ? null : query_Cursor.getString(jsonColumn)
                ));
            }

            return result;
        } finally {
            query_Cursor.close();
        }
    }

    /**
     * The query is released only on finalization, as in FindNewsCallable.
     */
    @Override // java.lang.Object
    public final void finalize() {
        query.release();
    }
}
