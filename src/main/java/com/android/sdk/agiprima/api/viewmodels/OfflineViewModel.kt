package com.android.sdk.agiprima.api.viewmodels

import android.app.Application
import android.util.Log
import com.android.sdk.agiprima.database.AppDatabase
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * This follows the same lookup, insert, refresh or toggle flow as MainViewModel, but the caller
 * supplies a ready OfflineNews.
 */
class OfflineViewModel(application: Application): BaseViewModel(application) {

    private val offlineDao = AppDatabase.getInstance(application).newsDao()

    companion object {
        // Stored rows with a version below this value are refreshed instead of toggled.
        // MainViewModel keeps its own VERSION for the same rows.
        const val VERSION = 0
    }

    /**
     * onFailed covers both a missing row and an error.
     */
    fun getOfflineItem(newsId: String, onSuccess: (OfflineNews) -> Unit, onFailed: () -> Unit) {
        disposables.add(
            offlineDao.getItemById(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Log.d(logTag, "$logTag GET onError: ${it.message}")
                        onFailed()
                    },
                    onComplete = {
                        onFailed()
                    },
                    onSuccess = {
                        onSuccess(it)
                    }
                )
        )
    }

    /**
     * On insert the row is stored exactly as given, including its favorite flag and version.
     */
    fun insertOrUpdateOffline(newsOffline: OfflineNews) {
        disposables.add(
            offlineDao.getItemById(newsOffline.newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Log.d(logTag, "$logTag onError: ${it.message}")
                    },
                    onComplete = {
                        disposables.add(
                            offlineDao.insert(newsOffline)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = {
                                        Log.d(logTag, "$logTag INSERT onError: ${it.message}")
                                    },
                                    onComplete = {
                                        Log.d(logTag, "$logTag INSERT onNext: $newsOffline")
                                    }
                                )
                        )
                        Log.d(logTag, "$logTag onComplete")

                    },
                    onSuccess = {
                        Log.d(logTag, "$logTag findById onSuccess: $it")
                        // An outdated stored copy is refreshed, otherwise the favorite flag is toggled
                        if (it.version < VERSION) {
                            // The refresh stores newsOffline.version, not VERSION. Example: with
                            // VERSION 2 and a caller passing version 1, the row stays outdated,
                            // and the next call refreshes it again instead of toggling.
                            disposables.add(
                                offlineDao.update(
                                    newsId = newsOffline.newsId,
                                    version = newsOffline.version,
                                    title = newsOffline.title,
                                    description = newsOffline.description
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = {
                                            Log.d(logTag, "$logTag UPDATE onError: ${it.message}")
                                        },
                                        onComplete = {
                                            Log.d(logTag, "$logTag UPDATE onNext: $it")
                                        }
                                    )
                            )
                        } else {
                            // The toggle reads the stored flag and ignores newsOffline.favorite.
                            disposables.add(
                                offlineDao.favorite(!it.favorite, newsId = newsOffline.newsId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = {
                                            Log.d(
                                                logTag,
                                                "$logTag FAVORITE onError: ${it.message}"
                                            )
                                        },
                                        onComplete = {
                                            Log.d(logTag, "$logTag FAVORITE onNext: $it")
                                        }
                                    )
                            )
                        }

                    }
                )
        )
    }
}
