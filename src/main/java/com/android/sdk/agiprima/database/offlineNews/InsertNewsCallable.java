/*
 * Inserts or replaces one news row through the DAO's insert adapter inside a transaction. If the
 * insert throws, endTransaction runs without the success mark and rolls it back.
 */
package com.android.sdk.agiprima.database.offlineNews;

import java.util.concurrent.Callable;

public final class InsertNewsCallable implements Callable<Void> {

    public final NewsDao_Impl dao;

    public final OfflineNews news;

    public InsertNewsCallable(final NewsDao_Impl news_Impl, OfflineNews news) {
        dao = news_Impl;
        this.news = news;
    }

    @Override // java.util.concurrent.Callable
    public final Void call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(news);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
