/*
 * Shows a paged news feed with filter controls and a horizontal list of topic sections, backed by
 * a presenter and the activity-scoped MainViewModel. Requests go through viewModel.getNews or
 * getTopTags, and their payloads come back to presenter methods. Those methods then drive
 * showNews, hideProgress and the filter views. The active filter list is kept in preferences: it
 * is read back as JSON on each load and replaced in applyFilters, and whether it is empty decides
 * between presenter.init and loadNews. While the fragment is resumed, a timer runs NewsCounterTask
 * every five minutes, and onPause cancels it. Results from the detail screen feed tag filters back
 * to the presenter.
 */
package com.android.sdk.agiprima.main.news

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.adapters.NewsAdapter
import com.android.sdk.agiprima.adapters.NewsItemListener
import com.android.sdk.agiprima.adapters.NewsSectionsAdapter
import com.android.sdk.agiprima.api.viewmodels.MainViewModel
import com.android.sdk.agiprima.databinding.FragmentNewsBinding
import com.android.sdk.agiprima.dialogs.NewsFilterDialog
import com.android.sdk.agiprima.enums.ItemKey
import com.android.sdk.agiprima.enums.NewsItemExtra
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.models.News
import com.android.sdk.agiprima.models.NewsFilerItem
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.utils.IntentContract
import com.android.sdk.agiprima.utils.PendingNewsState
import com.android.sdk.agiprima.utils.SlideDirection
import com.android.sdk.agiprima.utils.SlideType
import com.android.sdk.agiprima.utils.SlideUtils
import com.android.sdk.agiprima.views.SpacingItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

/**
 * Serves as the view for NewsPresenter and receives item callbacks from both the news adapter and
 * the sections adapter.
 */
class NewsFragment : BaseFragment<NewsView, NewsPresenter>(), NewsView, NewsItemListener {
    internal val viewModel: MainViewModel by activityViewModels()

    lateinit var binding: FragmentNewsBinding
    lateinit var newsAdapter: NewsAdapter
    lateinit var newsSectionsAdapter: NewsSectionsAdapter

    /**
     * Id of a news item to open on start, taken from the arguments and consumed once in
     * onViewCreated.
     */
    var newsId: String? = null

    /**
     * Non-null only between onResume and onPause; a new one is built on each resume because a
     * cancelled Timer cannot schedule tasks again.
     */
    var refreshTimer: Timer? = null

    /**
     * Registered during construction, as the Activity Result API requires before the fragment is
     * created; results go to handleNewsDetailResult.
     */
    private val newsDetailLauncher = registerForActivityResult(IntentContract()) { result ->
        handleNewsDetailResult(result)
    }

    /**
     * Builds the presenter only on the first call and returns the same instance afterwards.
     */
    override fun createPresenter(): NewsPresenter {
        if (presenter == null) {
            presenter = NewsPresenter(requireContext())
        }
        return presenter!!
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        newsId = arguments?.getString("MainActivity.NEWS_ID_KEY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sizes the top bar to the navigation bar height held in SDKParams.
        binding.topBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = SDKParams.navBarHeight
        }

        // The default label is today's date in lowercase, e.g. "5 march" in an English locale.
        binding.labelView.text =
            SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date()).lowercase(
                Locale.getDefault()
            )

        binding.btnClear.text = getString(R.string.button_clear_filter).lowercase(Locale.getDefault())
        binding.btnClear.paintFlags = binding.btnClear.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), android.R.color.holo_blue_bright),
            ContextCompat.getColor(requireContext(), android.R.color.holo_green_light),
            ContextCompat.getColor(requireContext(), android.R.color.holo_orange_light),
            ContextCompat.getColor(requireContext(), android.R.color.holo_red_light)
        )

        setupClickListeners()

        newsAdapter = NewsAdapter(requireActivity() as BaseActivity<*, *>, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = newsAdapter

        // With no saved filters, presenter.init() starts the screen; otherwise loadNews fetches
        // the first page with the saved filters shown.
        if (readFilterItems().isEmpty()){
            presenter.init()
        }else{
            loadNews()
        }

        newsSectionsAdapter = NewsSectionsAdapter()
        newsSectionsAdapter.listener = this
        binding.sectionsView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // 16 dp converted to pixels with the system density, e.g. 16 × 2.75 = 44 px between
        // section items.
        binding.sectionsView.addItemDecoration(SpacingItemDecoration((16 * Resources.getSystem().displayMetrics.density).toInt()))
        binding.sectionsView.adapter = newsSectionsAdapter

        // newsId is cleared before opening the detail so a recreated view does not open it again;
        // only onAttach reads it afresh.
        newsId?.let {
            newsId = null
            openNewsDetail(Hit(it))
        }
    }

    override fun onResume() {
        super.onResume()

        // The first run is immediate (delay 0), then it repeats every 1000 × 60 × 5 = 300,000 ms.
        if (isFragmentAdded("news")) {
            if (refreshTimer == null) {
                refreshTimer = Timer(false)
            }
            refreshTimer?.scheduleAtFixedRate(NewsCounterTask(this), 0, (1000 * 60 * 5).toLong())
        }
    }

    override fun onPause() {
        super.onPause()
        // purge drops the cancelled tasks, and nulling the field makes onResume build a fresh
        // timer.
        refreshTimer?.cancel()
        refreshTimer?.purge()
        refreshTimer = null
    }

    fun setupClickListeners() {
        binding.actionSearch.setOnClickListener(::openFilterDialog)
        binding.btnClear.setOnClickListener(::onClearFilterClick)
        binding.newsCounterView.setOnClickListener(::onNewsCounterClick)
        binding.swipeContainer.setOnRefreshListener(::onSwipeRefresh)
    }

    /**
     * The dialog receives the presenter's current filter items and a reference back to this
     * fragment.
     */
    private fun openFilterDialog(view: View) {
        val filterItems = presenter.filterItems

        val dialog = NewsFilterDialog().apply {
            this.filterItems = filterItems
            this.newsFragment = this@NewsFragment
        }
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun onClearFilterClick(view: View) {
        // Stores an empty filter list, then restarts the screen through presenter.init.
        PrefUtils.saveFilterItems(arrayListOf())
        presenter.init()
    }

    private fun onNewsCounterClick(view: View) {
        // Hides the new-news counter by sliding it up, then reloads from the first page.
        SlideUtils.animateSlide(binding.newsCounterView, SlideDirection.UP, SlideType.HIDE)
        loadNews()
    }

    private fun onSwipeRefresh() {
        val filterItems = readFilterItems()

        // Takes the same branch as the initial load in onViewCreated.
        if (filterItems.isEmpty()) presenter.init() else loadNews()
    }

    // Reads the saved filter items from preferences, empty when none are stored.
    private fun readFilterItems(): List<NewsFilerItem> {
        val string = PrefUtils.preferences.getString("SDKPrefUtils.PREF_NEWS_FILTER_ITEMS", null)
        return if (string != null) {
            val listType = object : TypeToken<List<NewsFilerItem>>() {}.type
            Gson().fromJson<List<NewsFilerItem>>(string, listType)
        } else {
            arrayListOf()
        }
    }

    /**
     * Takes the newly chosen filter list; enableFilters also resyncs the selection of the section
     * items.
     */
    fun applyFilters(list: List<NewsFilerItem>, enableFilters: Boolean) {
        updateFilterView(list, true)

        // Old and new lists are merged and grouped by name: with old [A, B] and new [B, C], A and
        // C occur once, so the selection changed.
        val oldFilterItems = readFilterItems()
        val allItems = (oldFilterItems + list)

        val grouped = allItems.groupBy { it.name }

        // Items whose name occurs only once were added or removed by this selection.
        val uniqueItemsGrouped = grouped
            .filter { it.value.size == 1 }

        val uniqueItems = mutableListOf<NewsFilerItem>()
        for (item in uniqueItemsGrouped.values) {
            uniqueItems.addAll(item)
        }

        val tagItemsChanged = uniqueItems.isNotEmpty()

        // Saved only after the diff so that readFilterItems above still returned the old list.
        PrefUtils.saveFilterItems(list)

        // For example, old [] and new [] skip the request, while an unchanged non-empty list still
        // reloads.
        if (tagItemsChanged || list.isNotEmpty()) {
            showLoading()
            newsAdapter.clear()

            // A null cursor requests the first page; the adapter was cleared just above so results
            // are not appended to stale items.
            viewModel.getNews(null, null) { payload ->
                presenter.handleNewsResult(payload)
            }
        }

        if (enableFilters) {
            with(newsSectionsAdapter) {
                if (items.isNotEmpty()) {
                    for (topic in items) {
                        // Runs after the save, so each topic's selection reflects the new list.
                        topic.isSelected = PrefUtils.containsFilterItem(topic)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Restarts the feed from the first page using the filters currently saved.
     */
    fun loadNews() {
        showLoading()
        newsAdapter.clear()

        val filterItems = readFilterItems()
        updateFilterView(filterItems, true)

        viewModel.getNews(null, null) { payload ->
            presenter.handleNewsResult(payload)
        }
    }

    fun showLoading() {
        // Posts to the UI thread so callers that are off the main thread can use it.
        requireActivity().runOnUiThread(::showProgressView)
    }

    private fun showProgressView() {
        binding.progressBar.root.visibility = View.VISIBLE
    }

    internal fun hideProgressView() {
        binding.progressBar.root.visibility = View.GONE
    }

    override fun hideProgress() {
        requireActivity().runOnUiThread(::hideProgressView)
        // Also clears the presenter's requested flag once hiding the progress is posted.
        presenter.requested = false
    }

    fun hideRefreshing() {
        binding.swipeContainer.isRefreshing = false
    }

    fun updateFilterView(list: List<NewsFilerItem>, getFilterTags: Boolean) {
        // An empty list shows the plain icon, the date label at 24sp, no clear button, and slides
        // the tags view in. A non-empty list shows the enabled icon, a label built from
        // format_search_filter with the count (e.g. 3) at 18sp, the clear button, and hides the
        // tags view.
        binding.actionSearch.setImageResource(if (list.isEmpty()) R.drawable.ic_filter_search else R.drawable.ic_filter_search_enabled)

        val labelText = if (list.isEmpty()){
            SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date()).lowercase(
                Locale.getDefault()
            )
        }else{
            getString(R.string.format_search_filter, list.size)
        }
        binding.labelView.text = labelText
        binding.labelView.textSize = if (list.isEmpty()) 24f else 18f
        binding.btnClear.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

        SlideUtils.animateSlide(
            binding.tagsView,
            if (list.isEmpty()) SlideDirection.UP else SlideDirection.DOWN,
            if (list.isEmpty()) SlideType.SHOW else SlideType.HIDE
        )

        // Top tags are fetched only when no filter is active and the caller asks for them.
        if (list.isEmpty() && getFilterTags){
            viewModel.getTopTags(null) { payload ->
                presenter.handleTopTags(payload)
            }
        }
    }

    override fun loadMoreNews() {
        // Returns without a request when no page has been loaded or the last page has no next
        // cursor.
        val nextCursor = presenter?.news?.nextCursor ?: return

        viewModel.getNews(nextCursor, null) { payload ->
            presenter.handleNewsResult(payload)
        }
    }

    override fun openNewsDetail(hit: Hit) {
        val intent = Intent(requireContext(), NewsDetailActivity::class.java).apply {
            putExtra("NewsDetailActivity.NEWS_ITEM_KEY", hit)
            putExtra("NewsDetailActivity.ITEM_TYPE_KEY", ItemKey.NEWS)
        }
        // Zero animation resources give the detail screen no enter or exit transition.
        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            0,
            0
        )
        newsDetailLauncher.launch(intent, options)
    }

    fun showNews(news: News) {
        // Appends the hits rather than replacing them; callers clear the adapter before a
        // first-page load.
        newsAdapter.total = news.total
        newsAdapter.items.addAll(news.hits)
        newsAdapter.notifyDataSetChanged()
        // Marks the page load as finished in the adapter.
        newsAdapter.isLoading = false
    }

    private fun handleNewsDetailResult(result: Intent?) {
        if (result != null) {
            // A returned intent must carry the status extra, since the !! throws otherwise, while
            // the tag may be null.
            val item = (result.getSerializableExtra("NewsDetailActivity.NEWS_STATUS_EXTRA_KEY") as? NewsItemExtra)!!
            val tag = result.getStringExtra("NewsDetailActivity.NEWS_ITEM_TAG_KEY")
            presenter.addTagFilter(item, tag)
        } else {
            // With no result intent, a status left in PendingNewsState is applied once and then
            // cleared together with its tag.
            PendingNewsState.status?.let {
                presenter.addTagFilter(it, PendingNewsState.tag)
                PendingNewsState.status = null
                PendingNewsState.tag = null
            }
        }
    }
}
