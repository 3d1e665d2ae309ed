package com.android.sdk.agiprima.api.viewmodels

import com.android.sdk.agiprima.database.offlineNews.InsertNewsCallable
import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import io.reactivex.rxjava3.kotlin.d

internal class InsertOrUpdateOfflineInsertAction(private val owner: OfflineViewModel, private val newsOffline: OfflineNews) : () -> Unit {

    override fun invoke() {

        // The cast throws ClassCastException if offlineDao is another type; the subscription is
        // added to owner.disposables.
        owner.disposables.b(qi.a_2.b(InsertNewsCallable((owner.offlineDao as NewsDao_Impl), newsOffline)).h(xi.a_2.b()).c(pi.b_2.b()).d(InsertOfflineErrorHandler(owner),InsertOfflineCompleteHandler(owner)))
    }
}
