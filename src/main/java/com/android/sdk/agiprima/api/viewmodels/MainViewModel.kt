/*
 * Serves the news screens. Feed, detail, bundle, related items, collections, top tags and search
 * suggestions come from NewsRepository, and offline copies are read and written through the Room
 * news DAO. The network methods follow one pattern: a Single scheduled with applySchedulers, an
 * error handler and a response handler given the listener and this model, and the subscription
 * added to disposables. The DAO methods take three or two callbacks, including a completion one,
 * so their sources are not Single and set their schedulers directly instead of through
 * applySchedulers.
 */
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

    internal val offlineDao = AppDatabase.provider.getDatabase(application).newsDao()
    private val apiService = ApiClient.getService(application.applicationContext)
    private val repository = NewsRepository(apiService, application)
    /**
     * Holds only the latest suggestions subscription, so getSuggestions can cancel it when the
     * next input arrives.
     */
    private var suggestionsDisposable: Disposable? = null


    companion object {
        const val VERSION = 0
    }

    /**
     * Both url and collection default to null and are passed to the repository unchanged.
     */
    fun getNews(
        url: String? = null,
        collection: String? = null,
        listener: (JSONObject) -> Unit
    ) {
        disposables.add(
            repository.fetchNewsFeed(url, collection)
                .applySchedulers()
                .subscribeBy(GetNewsError(listener, this), GetNewsResponse(listener, this))
        )
    }

    /**
     * Passes the R.string.show resource id itself, not its text, along with the id and a true
     * flag.
     */
    fun getNewsDetail(newsId: String, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsLink(
                R.string.show,
                newsId,
                true
            )
                .applySchedulers()
                .subscribeBy(GetNewsDetailError(listener, this), GetNewsDetailResponse(listener, this))
        )
    }

    fun getNewsBundle(newsId: String, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsById(newsId, R.string.bundle)
                .applySchedulers()
                .subscribeBy(GetNewsBundleError(listener, this), GetNewsBundleResponse(listener, this))
        )
    }

    fun getRelatedJson(newsId: String, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsDetail(newsId, R.string.related)
                .applySchedulers()
                .subscribeBy(GetRelatedJsonError(listener, this), GetRelatedJsonResponse(listener, this))
        )
    }

    fun getMyAgiCollection(params: LinkedHashMap<String, String>, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsWithParams(params)
                .applySchedulers()
                .subscribeBy(GetMyAgiCollectionError(listener, this), GetMyAgiCollectionResponse(listener, this))
        )
    }

    fun getTopTags(url: String?, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchNewsCollection(url)
                .applySchedulers()
                .subscribeBy(GetTopTagsError(listener, this), GetTopTagsResponse(listener, this))
        )
    }

    fun getSuggestions(input: String, listener: (JSONObject) -> Unit) {
        // Disposing the earlier search means a slower reply to an old input can never reach the
        // listener after a newer one; typing a and then ab leaves only the ab request live.
        if (suggestionsDisposable != null && !suggestionsDisposable!!.isDisposed) {
            // Dispose of the previous subscription
            suggestionsDisposable!!.dispose()
        }

        suggestionsDisposable = repository.searchNews(input, R.string.autocomplete)
            .applySchedulers()
            .subscribeBy(GetSuggestionsError(listener, this), GetSuggestionsResponse(listener, this))

        // Also added to disposables, so clearing the model cancels it even without the extra
        // dispose in onCleared.
        disposables.add(suggestionsDisposable!!)
    }

    /**
     * Replaces the base onCleared without calling it, so the disposal is repeated here; disposing
     * suggestionsDisposable a second time does nothing.
     */
    override fun onCleared() {
        disposables.dispose()
        suggestionsDisposable?.dispose()
    }

    /**
     * The stored favorites go to the listener; if the source completes empty, the listener gets an
     * empty list. Errors are only logged, and the listener is not called.
     */
    fun getOfflineList(listener: (List<OfflineNews>) -> Unit) {
        disposables.add(
            offlineDao.getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(GetOfflineListError(this), GetOfflineListEmpty(listener), GetOfflineListResult(listener))
        )

    }

    /**
     * A found row goes to onSuccess; an empty result reaches onFailed, and the error handler is
     * given onFailed too.
     */
    fun getOfflineItem(newsId: String, onSuccess: (OfflineNews) -> Unit, onFailed: () -> Unit) {
        disposables.add(
            offlineDao.findNewsById(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(GetOfflineItemError(this, onFailed), GetOfflineItemFailed(onFailed), GetOfflineItemSuccess(onSuccess))
        )
    }

    /**
     * Only the completion handler gets onSuccess, so the callback does not run when the delete
     * fails.
     */
    fun deleteOffline(onSuccess: () -> Unit) {
        disposables.add(
            offlineDao.deleteNonFavorite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(DeleteOfflineError(this), DeleteOfflineComplete(this, onSuccess))
        )
    }

    /**
     * hit.id!! throws before any query if the id is null. With no row stored, the item is inserted;
     * with a row stored, the row is rewritten. Either way it keeps hit.isFavorite and the json.
     */
    fun insertOrUpdateOffline(hit: Hit, json: String) {
        // The lookup is only the first step; the insert or the update is left to the handlers,
        // which get this model, the hit and the json.
        disposables.add(
            offlineDao.findNewsById(hit.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(InsertOrUpdateOfflineError(this), InsertOrUpdateOfflineInsert(this, hit, json),
                    InsertOrUpdateOfflineUpdate(this, hit, json))
        )
    }
}
