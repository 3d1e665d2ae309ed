/*
 * Deletes every news row not marked favorite in one transaction, using the DAO's shared delete
 * statement.
 */
package com.android.sdk.agiprima.database.offlineNews;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteNonFavoriteCallable implements Callable<Void> {

    public final NewsDao_Impl dao;

    public DeleteNonFavoriteCallable(final NewsDao_Impl news_Impl) {
        dao = news_Impl;
    }

    @Override // java.util.concurrent.Callable
    public final Void call() {
        // The transaction ends first, rolling back if the delete threw. The shared statement is
        // then released so the next caller can acquire it.
        SupportSQLiteStatement delete = dao.deleteAdapter.acquire();
        dao.database.beginTransaction();
        try {
            delete.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
            dao.deleteAdapter.release(delete);
        }
    }
}
