package com.android.sdk.agiprima.api.viewmodels

import android.app.Application
import android.util.Log
import com.android.sdk.agiprima.database.AppDatabase
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * This follows the same lookup, then insert or update flow as MainViewModel, but the caller
 * supplies a ready OfflineNews.
 */
class OfflineViewModel(application: Application): BaseViewModel(application) {

    internal val offlineDao = AppDatabase.provider.getDatabase(application).newsDao()

    /**
     * onFailed covers both a missing row and an error.
     */
    fun getOfflineItem(newsId: String, onSuccess: (OfflineNews) -> Unit, onFailed: () -> Unit) {
        disposables.add(
            offlineDao.findNewsById(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(GetOfflineItemErrorHandler(this, onFailed), GetOfflineItemFailureHandler(onFailed),
                    GetOfflineItemSuccessHandler(onSuccess))
        )
    }

    /**
     * The row is stored exactly as given, inserted when new and rewritten when it exists.
     */
    fun insertOrUpdateOffline(newsOffline: OfflineNews) {
        disposables.add(
            offlineDao.findNewsById(newsOffline.newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(InsertOrUpdateOfflineErrorHandler(this), InsertOrUpdateOfflineInsertAction(this, newsOffline),
                    InsertOrUpdateOfflineUpdateHandler(this, newsOffline))
        )
    }
}
