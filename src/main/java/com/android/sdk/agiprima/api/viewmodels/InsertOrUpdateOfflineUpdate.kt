/*
 * Update branch of saving a Hit offline. It receives the stored OfflineNews but does not read it,
 * and rebuilds the row only from the hit and the given JSON. The row is written through
 * UpdateNewsCallable on the io scheduler, and the result is logged on the main thread.
 */
package com.android.sdk.agiprima.api.viewmodels

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.database.offlineNews.UpdateNewsCallable
import com.android.sdk.agiprima.models.Hit
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class InsertOrUpdateOfflineUpdate( private val viewModel: MainViewModel,
    private val hit: Hit, private val json: String): Function1<OfflineNews, Unit> {
    override operator fun invoke(it: OfflineNews) {
        // The row shape matches the insert branch: hit.id!! throws if null, and the category is
        // agi:agiselection or agi:sur depending on isAgiSelect; the subscription is kept in
        // viewModel.disposables.
        viewModel.disposables.add(
            Completable.fromCallable(
                UpdateNewsCallable(viewModel.offlineDao as NewsDao_Impl,
                    OfflineNews(hit.id!!, hit.isFavorite,
                        if (hit.isAgiSelect) "agi:agiselection" else "agi:sur", json))
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(UpdateOfflineError(viewModel), UpdateOfflineComplete(viewModel)))
    }
}
