package com.android.sdk.agiprima.database.offlineNews;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * The offline news table. Inserts and updates go through NewsDao_Impl's statement adapters
 * (InsertNewsCallable, UpdateNewsCallable).
 */
public interface OfflineNewsDao {
    /** Completes empty when no row has this id. */
    Maybe<OfflineNews> findNewsById(String id);

    /** The rows marked favorite. */
    Maybe<List<OfflineNews>> getFavorites();

    /** Removes every row that is not a favorite. */
    Completable deleteNonFavorite();
}
