package com.android.sdk.agiprima.api.viewmodels

import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.database.offlineNews.UpdateNewsCallable
import io.reactivex.rxjava3.kotlin.d

/**
 * The emitted item only triggers the update; newsOffline, not it, is what gets written.
 */
internal class InsertOrUpdateOfflineUpdateHandler(private val owner: OfflineViewModel, private val newsOffline: OfflineNews) : (OfflineNews) -> Unit {

    override fun invoke(it: OfflineNews) {

        // The cast throws ClassCastException if offlineDao is not a NewsDao_Impl.
        owner.disposables.b(qi.a_2.b(UpdateNewsCallable((owner.offlineDao as NewsDao_Impl), newsOffline)).h(xi.a_2.b()).c(pi.b_2.b()).d(UpdateOfflineErrorHandler(owner),UpdateOfflineCompleteHandler(owner)))
    }
}
