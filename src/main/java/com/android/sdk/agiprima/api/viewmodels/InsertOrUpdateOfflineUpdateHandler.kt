/*
 * Runs an asynchronous update of the held OfflineNews item through the owner's DAO when invoked,
 * keeping the subscription in owner.disposables.
 */
package com.android.sdk.agiprima.api.viewmodels

import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.database.offlineNews.UpdateNewsCallable

internal class InsertOrUpdateOfflineUpdateHandler(private val owner: OfflineViewModel, private val newsOffline: OfflineNews) : (OfflineNews) -> Unit {

    override fun invoke(it: OfflineNews) {

        // The received item is ignored, so the update writes the newsOffline given at
        // construction. Work runs on the io scheduler, results are logged on the main thread, and
        // offlineDao must be a NewsDao_Impl or the cast throws.
        owner.disposables.add(Completable.fromCallable(UpdateNewsCallable((owner.offlineDao as NewsDao_Impl), newsOffline)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(UpdateOfflineErrorHandler(owner),UpdateOfflineCompleteHandler(owner)))
    }
}
