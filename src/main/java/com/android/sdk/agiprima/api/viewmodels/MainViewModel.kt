package com.android.sdk.agiprima.api.viewmodels

import android.app.Application
import android.util.Log
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.api.repositories.NewsRepository
import com.android.sdk.agiprima.database.AppDatabase
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.sdk.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

class MainViewModel(application: Application) : BaseViewModel(application) {

    private val offlineDao = AppDatabase.getInstance(application).newsDao()
    private val apiService = ApiClient.getService(application.applicationContext)
    private val repository = NewsRepository(apiService, application)
    private var suggestionsDisposable: Disposable? = null


    companion object {
        /**
         * insertOrUpdateOffline refreshes stored rows whose version is below this value. Raising
         * it to 1 makes every row saved at 0 be rewritten on its next save instead of having its
         * favorite flag toggled. OfflineViewModel keeps its own VERSION for the same rows, and the
         * two models disagree on which rows are outdated if the values differ.
         */
        const val VERSION = 0
    }

    fun getNews(
        url: String? = null,
        collection: String? = null,
        listener: (JSONObject) -> Unit
    ) {
        disposables.add(
            repository.fetchNewsFeed(url, collection)
                .applySchedulers()
                .subscribeBy(
                    onSuccess = {
                        val newsJson = parseResponse(it, logTag)
                        listener(newsJson)
                    },
                    onError = {
                        Log.d(logTag, "onError: ${it.message}")
                        listener(parseError(it))
                    }
                )
        )
    }

    fun getNewsDetail(newsId: String, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsLink(
                R.string.show,
                newsId,
                true
            )
                .applySchedulers()
                .subscribeBy(
                    onSuccess = {
                        val newsJson = parseResponse(it, logTag)
                        listener(newsJson)
                    },
                    onError = {
                        Log.d(logTag, "onError: ${it.message}")
                        listener(parseError(it))
                    }
                )
        )
    }

    fun getNewsBundle(newsId: String, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsById(newsId, R.string.bundle)
                .applySchedulers()
                .subscribeBy(
                    onSuccess = {
                        val bundleJson = parseResponse(it, logTag)
                        listener(bundleJson)
                    },
                    onError = {
                        Log.d(logTag, "onError: ${it.message}")
                        listener(parseError(it))
                    }
                )
        )
    }

    fun getRelatedJson(newsId: String, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsDetail(newsId, R.string.related)
                .applySchedulers()
                .subscribeBy(
                    onSuccess = {
                        val newsJson = parseResponse(it, logTag)
                        listener(newsJson)
                    },
                    onError = {
                        Log.d(logTag, "onError: ${it.message}")
                        listener(parseError(it))
                    }
                )
        )
    }

    /**
     * LinkedHashMap keeps the caller's insertion order.
     */
    fun getMyAgiCollection(params: LinkedHashMap<String, String>, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsWithParams(params)
                .applySchedulers()
                .subscribeBy(
                    onSuccess = {
                        val newsJson = parseResponse(it, logTag)
                        listener(newsJson)
                    },
                    onError = {
                        Log.d(logTag, "onError: ${it.message}")
                        listener(parseError(it))
                    }
                )
        )
    }

    fun getTopTags(url: String?, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsCollection(url)
                .applySchedulers()
                .subscribeBy(
                    onSuccess = {
                        val tagsJson = parseResponse(it, logTag)
                        listener(tagsJson)
                    },
                    onError = {
                        Log.d(logTag, "onError: ${it.message}")
                        listener(parseError(it))
                    }
                )
        )
    }

    /**
     * Only the latest input reaches the listener. The earlier request is disposed, and its
     * callbacks never run.
     */
    fun getSuggestions(input: String, listener: (JSONObject) -> Unit) {
        if (suggestionsDisposable != null && !suggestionsDisposable!!.isDisposed) {
            // Dispose of the previous subscription
            suggestionsDisposable!!.dispose()
        }

        suggestionsDisposable = repository.searchNews(input, R.string.autocomplete)
            .applySchedulers()
            .subscribeBy(
                onSuccess = {
                    Log.d(logTag, "onSuccess: ${it.raw()}")
                    val suggestionsJson = parseResponse(it, logTag)
                    listener(suggestionsJson)
                },
                onError = {
                    Log.d(logTag, "onError: ${it.message}")
                    listener(parseError(it))
                }
            )

        // It is also added to disposables, so clearing the model stops it along with everything
        // else.
        disposables.add(suggestionsDisposable!!)
    }

    /**
     * Disposing an already disposed subscription does nothing, so the second call is harmless.
     */
    override fun onCleared() {
        disposables.dispose()
        suggestionsDisposable?.dispose()
    }

    /**
     * Each emission goes to the listener. If the source completes, the listener gets one final
     * empty list. Errors are only logged, and the listener is not called.
     */
    fun getOfflineList(listener: (List<OfflineNews>) -> Unit) {
        disposables.add(
            offlineDao.getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Log.d(logTag, "$logTag GET onError: ${it.message}")
                    },
                    onComplete = {
                        listener(emptyList())
                    },
                    onNext = {
                        listener(it)
                    }
                )
        )

    }

    /**
     * An empty result means no row has this id. onFailed runs both for that case and for an error,
     * so callers cannot tell them apart.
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
     * onSuccess runs only when deleteNonFavorite completes. On error it is only logged.
     */
    fun deleteOffline(onSuccess: () -> Unit) {
        disposables.add(
            offlineDao.deleteNonFavorite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Log.d(logTag, "$logTag DELETE onError: ${it.message}")
                    },
                    onComplete = {
                        Log.d(logTag, "$logTag DELETE onNext:")
                        onSuccess()
                    }
                )
        )
    }

    /**
     * hit.id!! throws before any query if the id is null. With no row stored, the item is inserted
     * as a favorite. With a row stored, it is either refreshed or has its favorite flag toggled.
     * Example: two calls for a new item insert it with favorite = true, then set it to false.
     */
    fun insertOrUpdateOffline(hit: Hit, json: String) {
        disposables.add(
            offlineDao.getItemById(hit.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Log.d(logTag, "$logTag onError: ${it.message}")
                    },
                    onComplete = {
                        val onlineNews = OfflineNews(
                            newsId = hit.id,
                            title = hit.title ?: "",
                            description = json,
                            favorite = true,
                            savedAt = System.currentTimeMillis(),
                            version = VERSION
                        )
                        disposables.add(
                            offlineDao.insert(onlineNews)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = {
                                        Log.d(logTag, "$logTag INSERT onError: ${it.message}")
                                    },
                                    onComplete = {
                                        Log.d(logTag, "$logTag INSERT onNext: $onlineNews")
                                    }
                                )
                        )
                        Log.d(logTag, "$logTag onComplete")

                    },
                    onSuccess = {
                        Log.d(logTag, "$logTag findById onSuccess: $it")
                        // An outdated stored copy is refreshed, otherwise the favorite flag is toggled
                        if (it.version < VERSION) {
                            // The refresh writes VERSION, the title and the json. There is no
                            // toggle in this branch, so one call either refreshes or toggles,
                            // never both.
                            disposables.add(
                                offlineDao.update(
                                    newsId = hit.id,
                                    version = VERSION,
                                    title = hit.title ?: "",
                                    description = json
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
                            // The new flag is the negation of the stored one, so saving an already
                            // saved item un-favorites it.
                            disposables.add(
                                offlineDao.favorite(
                                    !it.favorite,
                                    newsId = hit.id
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onError = {
                                            Log.d(logTag, "$logTag FAVORITE onError: ${it.message}")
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
