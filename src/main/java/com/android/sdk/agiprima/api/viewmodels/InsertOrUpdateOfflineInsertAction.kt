/*
 * Inserts the held OfflineNews item through the owner's DAO asynchronously, keeping the
 * subscription in owner.disposables.
 */
package com.android.sdk.agiprima.api.viewmodels

import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.android.sdk.agiprima.database.offlineNews.InsertNewsCallable
import com.android.sdk.agiprima.database.offlineNews.NewsDao_Impl
import com.android.sdk.agiprima.database.offlineNews.OfflineNews

internal class InsertOrUpdateOfflineInsertAction(private val owner: OfflineViewModel, private val newsOffline: OfflineNews) : () -> Unit {

    override fun invoke() {

        // Work runs on the io scheduler, and completion or error is logged on the main thread.
        // offlineDao must be a NewsDao_Impl, or the cast throws ClassCastException before anything
        // is subscribed.
        owner.disposables.add(Completable.fromCallable(InsertNewsCallable((owner.offlineDao as NewsDao_Impl), newsOffline)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(InsertOfflineErrorHandler(owner),InsertOfflineCompleteHandler(owner)))
    }
}
