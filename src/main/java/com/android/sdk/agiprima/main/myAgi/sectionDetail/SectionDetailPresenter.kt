/*
 * Loads a news collection for the section detail screen, shows it, and caches the raw response so
 * it can be shown again when a later request fails. loadData hands the attached view to the
 * companion, which builds the request from the activity's section type and tab item and calls the
 * main view model. On success the "data" field is parsed into News, shown, and the whole response
 * is stored under a key from buildOfflineKey. On failure the cached response under the same key is
 * replayed through handleResult; the other callback of loadOfflineItem shows an error dialog. The
 * news field holds the last parsed result.
 */
package com.android.sdk.agiprima.main.myAgi.sectionDetail

import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.models.News
import org.json.JSONObject

class SectionDetailPresenter(context: SectionDetailActivity) : BasePresenter<SectionDetailView>(context) {

    var news: News? = null

    companion object{

        const val DEFAULT_VALUE = 0


        /**
         * Any type other than "agiselection", "sur" included, gets the SUR prefix; e.g. tag "tech"
         * with type "agiselection" gives "MY_AGI_SELECT_tech". Saving and loading both call this,
         * so their keys match.
         */
        fun buildOfflineKey(tag: String, type: String): String {
            return when (type) {
                "sur" -> "MY_AGI_SUR_" + tag
                "agiselection" -> "MY_AGI_SELECT_" + tag
                else -> "MY_AGI_SUR_" + tag
            }
        }

        private fun loadDataForView(
            presenter: SectionDetailPresenter,
            tag: String,
            type: String,
            view: SectionDetailView
        ) {
            // The view must be a SectionDetailActivity that is also a BaseActivity, or these
            // casts throw.
            val detailView = view as SectionDetailActivity
            val baseView = view as BaseActivity<*, *>

            val onCollectionResult: (result : JSONObject) -> Unit =  { result ->
                requestWithDefaults(presenter, result, false,
                    { json ->

                        detailView.newsAdapter.clear()
                        detailView.hideProgress()
                        // Reads "data" from the raw result, not from the json parameter; getString
                        // throws if the key is missing.
                        presenter.news =
                            com.google.gson.Gson().fromJson(result.getString("data"), News::class.java)
                        presenter.news?.let { news ->
                            detailView.showNews(news)
                            val offlineKey = buildOfflineKey(tag, type)
                            // The whole response is stored, not only "data", because the cached
                            // copy goes back through handleResult, which reads "data" again.
                            val offlineJson = result.toString()
                            detailView.offlineViewModel.insertOrUpdateOffline(
                                OfflineNews(offlineKey, offlineJson)
                            )
                        }
                    },
                    { msg ->
                        detailView.newsAdapter.clear()
                        val offlineKey = buildOfflineKey(tag, type)
                        // The failure message is kept so the error dialog can show it if no cached
                        // item is used.
                        baseView.loadOfflineItem(offlineKey, {
                            val jsonObject = parseJson(it.json)
                            jsonObject?.let { json ->
                                presenter.handleResult(json)

                            }

                        }, {
                            baseView.showErrorDialog(true, msg)
                            })
                    }, 0
                )
            }
            detailView.mainViewModel.getMyAgiCollection(
                linkedMapOf<String, String>().apply {
                    // If sectionType or tabItem is null, nothing is put and the request is sent
                    // with an empty map.
                    detailView.sectionType?.let {
                        detailView.tabItem?.let { tab ->
                            put("collection", it)
                            put("tags[]", tab)
                            put("content_tags[]", tab)
                        }
                    }
                },  onCollectionResult)
        }

        private fun handleResultForView(
            presenter: SectionDetailPresenter,
            result: JSONObject,
            view: SectionDetailView
        ) {
            // Unlike the live path, nothing is written back to the cache here.
            sendRequest(presenter, result, { json ->
                val detailView = view as SectionDetailActivity

                detailView.hideProgress()
                presenter.news = com.google.gson.Gson().fromJson(json.getString("data"), News::class.java)
                presenter.news?.let { detailView.showNews(it) }
            })
        }
    }


    /**
     * tag and type only choose the cache key; the request parameters come from the activity's own
     * fields.
     */
    fun loadData(tag: String, type: String) {

        ifViewAttached {
            loadDataForView(
                this, tag, type, it as SectionDetailView)

        }
    }

    fun handleResult(result: JSONObject) {

        ifViewAttached {
            handleResultForView(this, result, it as SectionDetailView)
        }
    }
}
