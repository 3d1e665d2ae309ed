package com.android.sdk.agiprima.api.viewmodels

import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.database.offlineNews.UpdateNewsCallable
import com.android.sdk.agiprima.models.Hit
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Rebuilds the row from hit and json, with the same fields and category rule as the insert path.
 */
internal class InsertOrUpdateOfflineUpdate( private val viewModel: MainViewModel,
    private val hit: Hit, private val json: String): Function1<OfflineNews, Unit> {
    override operator fun invoke(it: OfflineNews) {
        // A null hit.id makes the !! throw, and the cast fails unless offlineDao is a
        // NewsDao_Impl.
        viewModel.disposables.b(
            qi.a_2.b(
                UpdateNewsCallable(viewModel.offlineDao as NewsDao_Impl,
                    OfflineNews(hit.id!!, hit.isFavorite,
                        if (hit.isAgiSelect) "agi:agiselection" else "agi:sur", json))
            ).h(xi.a_2.b())
                .c(pi.b_2.b())
                .subscribeBy(UpdateOfflineError(viewModel), UpdateOfflineComplete(viewModel)))
    }
}
