/*
 * Drives the news screen: it loads saved filters and requests news and top tags once, then turns
 * JSON replies into News objects and filter items for the fragment. Each public handle method
 * forwards to a companion function only while a view is attached. Those functions cast the view to
 * NewsFragment to reach its adapters and binding. The presenter's fields carry state between
 * calls: requested guards the first load, news keeps the last parsed result, and filterItems backs
 * the sections adapter. Top-tag replies come back through handleFilters into showFilters, and
 * adding a tag filter saves it and reloads the news.
 */
package com.android.sdk.agiprima.main.news

import android.content.Context
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.enums.NewsItemExtra
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.models.News
import com.android.sdk.agiprima.models.NewsFilerItem
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.utils.SlideDirection
import com.android.sdk.agiprima.utils.SlideType
import com.android.sdk.agiprima.utils.SlideUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

class NewsPresenter(context: Context) : BasePresenter<NewsView>(context) {

    /**
     * Stays null until newsResultHandler parses a reply, and is then replaced on each later reply.
     */
    internal var news: News? = null
    /**
     * Set by the first initFragment call and never reset in this class, so later init calls do
     * nothing.
     */
    internal var requested = false
    /**
     * showFilters may replace this with a new deduplicated list, and it hands the current
     * reference to the adapter on every call.
     */
    internal var filterItems: MutableList<NewsFilerItem> = ArrayList()

    companion object {
        const val ZERO = 0

        fun initFragment(presenter: NewsPresenter, view: NewsView) {
            // Only the first call triggers the initial load
            if (!presenter.requested) {
                presenter.requested = true
                (view as NewsFragment).apply {
                    showLoading()
                    newsAdapter.clear()
                    // Saved filters are read as a JSON array; when none are stored, an empty list
                    // goes to updateFilterView.
                    val filterItemsJsonString =
                        PrefUtils.preferences.getString("SDKPrefUtils.PREF_NEWS_FILTER_ITEMS", null)
                    var filters = ArrayList<NewsFilerItem>()
                    filterItemsJsonString?.let {
                        val gson = Gson()
                        val type = object : TypeToken<ArrayList<NewsFilerItem>>() {}.type
                        filters = gson.fromJson(it, type)
                    }
                    updateFilterView(filters, false)
                    // Both requests pass null arguments; their replies reach the presenter through
                    // callbacks that wrap this fragment.
                    viewModel.getNews(
                        null,
                        null,
                        RequestDataNewsCallback(this)
                    )
                    viewModel.getTopTags(
                        null,
                        RequestDataTopTagsCallback(this)
                    )
                }
            }
        }

        fun showTopTags(presenter: NewsPresenter, result: JSONObject, view: NewsView) {
            // The success handler parses the JSON handed to it when it runs, not the captured
            // result.
            requestWithDefaults(
                presenter,
                result,
                false,
                topTagsSuccessHandler(
                    view,
                    presenter,
                    result
                ), topTagsErrorHandler(
                view,
                presenter
            ), 0)
        }

        fun showNewsResult(presenter: NewsPresenter, result: JSONObject, view: NewsView) {
            (view as NewsFragment).apply {
                // Progress and pull-to-refresh indicators are hidden before the reply is
                // processed.
                this.hideProgressView()
                this.hideRefreshing()
                sendRequest(
                    presenter,
                    result,
                    newsResultHandler(
                        presenter,
                        view
                    )
                )
            }
        }

        fun showNews(presenter: NewsPresenter, result: JSONObject, view: NewsView) {
            requestWithDefaults(
                presenter,
                result,
                false,
                newsSuccessHandler(view, presenter, result),
                newsErrorHandler(
                    view,
                    presenter
                ),
                0
            )
        }

        fun showFilters(presenter: NewsPresenter, buckets: List<NewsFilerItem>, view: NewsView) {
            // An empty bucket list still clears the old items, so the adapter ends up showing no
            // filters.
            if (presenter.filterItems.isNotEmpty()) presenter.filterItems.clear()
            if (buckets.isNotEmpty()) {
                // Names are lowercased before deduplication, so different casings merge, and the
                // first occurrence wins. For example, "Sport", "sport", "News" become "sport",
                // "news", and then "Sport", "News" after capitalizing. isSelected is checked
                // against the original, unlowercased item.
                presenter.filterItems.addAll(buckets.map { item ->
                    NewsFilerItem(
                        name = item.name.lowercase(Locale.getDefault()),
                        isSelected = PrefUtils.containsFilterItem(item)
                    )
                })
                presenter.filterItems = presenter.filterItems.distinctBy { it.name }.toMutableList()
            }
            // Capitalize the first letter of every filter name
            presenter.filterItems.map {
                it.name = if (it.name.isNotEmpty()) {
                    it.name.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                } else it.name
            }
            (view as NewsFragment).newsSectionsAdapter.apply {
                items = presenter.filterItems
                notifyDataSetChanged()
            }
        }

        fun showNewsCount(result: JSONObject, view: NewsView) {
            // The counter changes only when "data" is a non-empty object whose total is above
            // zero; otherwise the view keeps its current text.
            if (result.has("data")) {
                result.getJSONObject("data").let {
                    if (it.length() > ZERO) {
                        with(Gson().fromJson(result.getString("data"), News::class.java)) {
                            this.let {
                                if (it.total > ZERO) {
                                    it.total.let {
                                        (view as NewsFragment).apply {
                                            // The total both selects the plural form and fills the
                                            // number, so a total of 3 gives the plural form
                                            // formatted with 3.
                                            binding.newsCounterView.text = this.resources
                                                .getQuantityString(
                                                    R.plurals.format_news_counts,
                                                    it,
                                                    it
                                                )
                                            SlideUtils.animateSlide(
                                                binding.newsCounterView, SlideDirection.DOWN,
                                                SlideType.SHOW
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        fun refresh(view: NewsView) = (view as NewsFragment).loadNews()

        private fun topTagsSuccessHandler(view: NewsView, presenter: NewsPresenter, result: JSONObject): (JSONObject) -> Unit = {
            // The tags come as buckets: [{"key": name, "doc_count": n}]
            val buckets = it.getJSONObject("data").optJSONArray("buckets")?.toString() ?: "[]"
            val type = object : TypeToken<List<NewsFilerItem>>() {}.type
            presenter.handleFilters(Gson().fromJson(buckets, type))
        }

        private fun topTagsErrorHandler(view: NewsView, presenter: NewsPresenter): (String) -> Unit = {
            view.hideProgress()
        }

        // The parsed News is stored on the presenter before it is shown, so presenter.news matches
        // what is displayed.
        private fun newsResultHandler(presenter: NewsPresenter, view: NewsView): (JSONObject) -> Unit = {
            val news = Gson().fromJson(it.getString("data"), News::class.java)
            presenter.news = news
            (view as NewsFragment).showNews(news)
        }

        // Hides progress first, then reuses newsResultHandler to parse and show the reply.
        private fun newsSuccessHandler(view: NewsView, presenter: NewsPresenter, result: JSONObject): (JSONObject) -> Unit = {
            view.hideProgress()
            newsResultHandler(presenter, view)(it)
        }

        private fun newsErrorHandler(view: NewsView, presenter: NewsPresenter): (String) -> Unit = {
            view.showErrorDialog(false, it)
        }

    }

    fun init() {
        ifViewAttached { initFragment(this, it) }
    }

    fun handleTopTags(result: JSONObject) {
        ifViewAttached { showTopTags(this, result, it) }
    }

    fun handleNewsResult(result: JSONObject) {
        ifViewAttached { showNewsResult(this, result, it) }
    }

    fun handleNewsCount(result: JSONObject) {
        ifViewAttached { showNewsCount(result, it) }
    }

    fun handleNews(result: JSONObject) {
        ifViewAttached { showNews(this, result, it) }
    }

    fun handleFilters(result: List<NewsFilerItem>) {
        ifViewAttached { showFilters(this, result, it) }
    }

    /**
     * Only TAG or CONTENT_TAG extras with a non-null tag are acted on; any other combination does
     * nothing. The tag is saved as a one-item list with the matching flag set, and the news then
     * reloads while a view is attached.
     */
    fun addTagFilter(extra: NewsItemExtra, searchTag: String?) {
        if ((extra == NewsItemExtra.TAG || extra == NewsItemExtra.CONTENT_TAG) &&
            searchTag != null) {
            val isTag = extra == NewsItemExtra.TAG
            val isContentTag = extra == NewsItemExtra.CONTENT_TAG
            PrefUtils.saveFilterItems(
                listOf(NewsFilerItem(
                    name = searchTag,
                    isTag = isTag,
                    isContentTag = isContentTag
                )))
            ifViewAttached { refresh(it) }
        }
    }
}
