/*
 * Insert branch of saving a Hit offline. When invoked, it builds a new OfflineNews from the hit
 * and the given JSON and writes it through InsertNewsCallable on the io scheduler. It observes on
 * the main thread, and both outcomes only log.
 */
package com.android.sdk.agiprima.api.viewmodels

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.android.sdk.agiprima.database.offlineNews.InsertNewsCallable
import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.models.Hit
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class InsertOrUpdateOfflineInsert( private val viewModel: MainViewModel,
    private val hit: Hit, private val json: String): Function0<Unit> {
    override operator fun invoke() {
        // hit.id!! throws if the id is null, and the cast requires offlineDao to be a
        // NewsDao_Impl; the category is agi:agiselection when isAgiSelect is true, else agi:sur.
        viewModel.disposables.add(
            Completable.fromCallable(
                InsertNewsCallable(viewModel.offlineDao as NewsDao_Impl,
                    OfflineNews(hit.id!!, hit.isFavorite,
                        if (hit.isAgiSelect) "agi:agiselection" else "agi:sur", json))
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(InsertOfflineError(viewModel),
                    InsertOfflineComplete(viewModel)))
    }}
