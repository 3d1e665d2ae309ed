package com.android.sdk.agiprima.api.viewmodels

import com.android.sdk.agiprima.database.offlineNews.InsertNewsCallable
import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.models.Hit
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Stores the hit as a new OfflineNews row holding the given json. A null hit.id makes the !!
 * throw.
 */
internal class InsertOrUpdateOfflineInsert( private val viewModel: MainViewModel,
    private val hit: Hit, private val json: String): Function0<Unit> {
    override operator fun invoke() {
        // The category is agi:agiselection for AgiSelect hits, else agi:sur. The cast throws
        // unless offlineDao is a NewsDao_Impl.
        viewModel.disposables.b(
            qi.a_2.b(
                InsertNewsCallable(viewModel.offlineDao as NewsDao_Impl,
                    OfflineNews(hit.id!!, hit.isFavorite,
                        if (hit.isAgiSelect) "agi:agiselection" else "agi:sur", json))
            ).h(xi.a_2.b())
                .c(pi.b_2.b())
                .subscribeBy(InsertOfflineError(viewModel),
                    InsertOfflineComplete(viewModel)))
    }}
