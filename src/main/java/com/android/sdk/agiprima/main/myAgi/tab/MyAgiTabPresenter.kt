/*
 * Loads two lists for a tab, "sur" and "select", shows at most three hits from each, and caches
 * each live response for offline use. handleSur and handleSelect start a request. On success, the
 * handle*Result methods read the "data" field as News and show the hits. Live results also save
 * the raw JSON under a key that ends with the tag. On failure, the handle*Offline methods read
 * that same key and send the cached JSON back through handle*Result with insertOffline false.
 * Every public method runs only while a view is attached, and that view is cast to
 * MyAgiTabFragment.
 */
package com.android.sdk.agiprima.main.myAgi.tab

import android.content.Context
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.models.News
import com.google.gson.Gson
import org.json.JSONObject

class MyAgiTabPresenter(context: Context) : BasePresenter<MyAgiTabView>(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * insertOffline is true only for live responses, so a cached copy that is replayed is never
     * written back over itself.
     */
    fun handleSurResult(result: JSONObject, tag: String, insertOffline: Boolean) {
        ifViewAttached { surveyResultInView(result, insertOffline, tag, it) }
    }

    private fun surveyResultInView(result: JSONObject, insertOffline: Boolean, tag: String, view: MyAgiTabView) {
        sendRequest(this, result, {
            Gson().fromJson(result.getString("data"), News::class.java).let {
                val hits = arrayListOf<Hit>()
                // An empty hit list still reaches showSurHits, so the view gets an empty list to
                // show. Ten hits are cut down to the first three.
                if (it.hits.isNotEmpty()) {
                    hits.addAll(it.hits.take(3))
                }
                (view as MyAgiTabFragment).showSurHits(hits)
                if (insertOffline) {
                    // For tag "news" the key is "MY_AGI_SUR_news". surveyOfflineInView reads back
                    // the same key.
                    view.saveOfflineNews(OfflineNews("MY_AGI_SUR_$tag", result.toString()))
                }
            }
        })
    }

    fun handleSurOffline(tag: String, onFailed: () -> Unit) {
        ifViewAttached { surveyOfflineInView(tag, onFailed, it) }
    }

    /**
     * If a cached item is found, this hides the progress and parses the JSON. If parseJson returns
     * null, nothing is shown. If no item is found, onFailed runs.
     */
    private fun surveyOfflineInView(tag: String, onFailed: () -> Unit, view: MyAgiTabView) {
        (view as BaseFragment<*, *>).loadOfflineItem("MY_AGI_SUR_$tag", { (view as MyAgiTabFragment).hideProgress();parseJson(it.json)?.let { json -> handleSurResult(json, tag, false) } },
                { onFailed() })
    }

    fun handleSelectResult(result: JSONObject, tag: String, insertOffline: Boolean) {
        ifViewAttached { selectResultInView(result, insertOffline, tag, it) }
    }

    private fun selectResultInView(result: JSONObject, insertOffline: Boolean, tag: String, view: MyAgiTabView) {
        sendRequest(this, result, {
            Gson().fromJson(it.getString("data"), News::class.java).let {
                val hits = arrayListOf<Hit>()
                if (it.hits.isNotEmpty()) {
                    // Each hit is changed in place before the cut to three. Its id becomes the
                    // first non-null entry id, or null when entries is null or has no ids, and it
                    // is marked isAgiSelect.
                    hits.addAll(it.hits.map { it.also { hit ->
                        hit.id = it.entries?.mapNotNull { it.id }?.firstOrNull()
                        hit.isAgiSelect = true }}.take(3))
                }
                (view as MyAgiTabFragment).showArticles(hits)
                if (insertOffline) {
                    view.saveOfflineNews(OfflineNews("MY_AGI_SELECT_$tag", result.toString()))
                }
            }
        })

    }

    fun handleSur(tag: String, result: JSONObject) {
        ifViewAttached { surveyInView(result, tag, it) }
    }

    private fun surveyInView(result: JSONObject, tag: String, view: MyAgiTabView) {
        request(
            result, false, false,
            {
                (view as MyAgiTabFragment).binding.swipeContainer.isRefreshing = false
                (view as MyAgiTabFragment).hideProgress()
                // Passing true here caches this live response for later offline fallback.
                handleSurResult(result, tag, true)
            },
            {
                (view as MyAgiTabFragment).binding.swipeContainer.isRefreshing = false
                // On a failed request the cached copy is tried first. The error dialog appears
                // only when no cached copy can be loaded.
                handleSurOffline(tag) {
                    (view as BaseFragment<*, *>).showErrorDialog(false, it)
                }
            }
        )
    }

    fun handleSelect(tag: String, result: JSONObject) {
        ifViewAttached { selectInView(result, tag, it) }
    }

    fun handleSelectOffline(tag: String, onFailed: () -> Unit) {
        ifViewAttached { selectOfflineInView(tag, onFailed, it) }
    }

    private fun selectOfflineInView(tag: String, onFailed: () -> Unit, view: MyAgiTabView) {
        (view as BaseFragment<*, *>).loadOfflineItem("MY_AGI_SELECT_$tag", { (view as MyAgiTabFragment).hideProgress();parseJson(it.json)?.let { json -> handleSelectResult(json, tag, false) } },
                { onFailed() })
    }

    private fun selectInView(result: JSONObject, tag: String, view: MyAgiTabView) {
        request(result, false, false,
                {
                    (view as MyAgiTabFragment).binding.swipeContainer.isRefreshing = false
                    (view as MyAgiTabFragment).hideProgress()
                    handleSelectResult(result, tag, true)
                },
                {
                (view as MyAgiTabFragment).binding.swipeContainer.isRefreshing = false
                // This uses the same cache fallback as the survey path. When the error object on
                // result has code "103", the error dialog is skipped and nothing is shown.
                handleSelectOffline(tag) {
                    // No error dialog for error code 103
                    if (result.has("error") && result.getJSONObject("error").length() > 0) {
                        if (result.getJSONObject("error").has("code") && result.getJSONObject("error").getString("code") == "103") {
                            return@handleSelectOffline
                        }
                }
                (view as BaseFragment<*, *>).showErrorDialog(false, it)
            }
        })
    }
}
