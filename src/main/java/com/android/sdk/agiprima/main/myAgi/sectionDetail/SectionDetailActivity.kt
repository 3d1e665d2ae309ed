/*
 * Shows the news list for one section and tag, and opens a tapped item in the detail screen.
 * onCreate reads the section, tag and item key from the intent extras, sets the title and builds
 * the list, then asks the presenter to load the first page. Swipe-to-refresh and a tag sent back
 * by the detail screen both call loadData again with the current tag. loadMoreNews asks the view
 * model for the next page using the presenter's cursor and passes the JSON back to the presenter.
 * showNews adds each batch of hits to the adapter.
 */
package com.android.sdk.agiprima.main.myAgi.sectionDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.adapters.NewsAdapter
import com.android.sdk.agiprima.adapters.NewsItemListener
import com.android.sdk.agiprima.api.viewmodels.MainViewModel
import com.android.sdk.agiprima.databinding.ActivitySectionDetailBinding
import com.android.sdk.agiprima.enums.ItemKey
import com.android.sdk.agiprima.enums.NewsItemExtra
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.models.News
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.utils.IntentContract
import com.android.sdk.agiprima.utils.AppUtils

class SectionDetailActivity : BaseActivity<SectionDetailView, SectionDetailPresenter>(), SectionDetailView,
                              NewsItemListener {
    
    /**
     * Read from the intent in onCreate; tabItem is later replaced by a tag sent back from the
     * detail screen, so refreshes and later pages use that tag.
     */
    internal var sectionType: String? = null
    internal var tabItem: String? = null
    private var itemKey: ItemKey? = null
    private lateinit var binding: ActivitySectionDetailBinding
    internal lateinit var newsAdapter: NewsAdapter
    internal lateinit var mainViewModel: MainViewModel
    
    /**
     * Returns the existing presenter if one is set, so repeated calls share one instance.
     */
    override fun createPresenter(): SectionDetailPresenter {
        if (presenter == null) {
            presenter = SectionDetailPresenter(this)
        }
        return presenter as SectionDetailPresenter
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySectionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.topBar)
        // Sets the toolbar height to SDKParams.navBarHeight and re-lays it out.
        val layoutParams = binding.topBar.layoutParams
        layoutParams.height = SDKParams.navBarHeight
        binding.topBar.layoutParams = layoutParams
        binding.topBar.requestLayout()
        AppUtils.applyWindowStyle(this, false)
        mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        binding.swipeContainer.apply {
            setColorSchemeColors(
                ContextCompat.getColor(this@SectionDetailActivity,
                                       android.R.color.holo_blue_bright),
                ContextCompat.getColor(this@SectionDetailActivity,
                                       android.R.color.holo_green_light),
                ContextCompat.getColor(this@SectionDetailActivity,
                                       android.R.color.holo_orange_light),
                ContextCompat.getColor(this@SectionDetailActivity,
                                       android.R.color.holo_red_light))
            
        }
        // The as? cast gives null if the extra is missing or of another type; the title then falls
        // back to label_back.
        itemKey = intent?.getSerializableExtra("SectionDetailActivity.item_type_key") as? ItemKey
        
        supportActionBar?.apply {
            setTitle(when (itemKey) {
                  ItemKey.NEWS -> R.string.label_news_bulletin
                  ItemKey.AGI_SELECT -> R.string.label_agi_select
                  ItemKey.MY_AGI -> R.string.label_my_agi
                  else -> R.string.label_back
              })
        }
        
        
        intent?.apply {
            sectionType = getStringExtra("SectionDetailActivity.section_type_key")
            tabItem = getStringExtra("SectionDetailActivity.tab_item_key")
            getStringExtra("SectionDetailActivity.tag_type_key")
            binding.labelView.text = tabItem
            setupRecyclerView()
            binding.progressBar.progressBar.visibility = View.VISIBLE
            // loadData runs only when both the tag and the section extras are present.
            tabItem?.let { tabItem ->
                sectionType?.let { sectionType ->
                    (presenter as SectionDetailPresenter).loadData(tabItem,
                                                                   sectionType)
                }
            }
        }
    }
    
    // Reloads the section with the tag picked on the detail screen
    private val newsDetailLauncher = registerForActivityResult(
        IntentContract()) { result ->
        result?.let { data ->
            val extra = data.getSerializableExtra("NewsDetailActivity.NEWS_STATUS_EXTRA_KEY") as? NewsItemExtra
            // Only a TAG status reloads the list; any other result is ignored.
            if (extra != null && extra == NewsItemExtra.TAG) {
                data.getStringExtra("NewsDetailActivity.NEWS_ITEM_TAG_KEY")?.let { tag ->
                    binding.labelView.text = tag
                    // Stores the new tag so that a later swipe refresh or loadMoreNews asks for it
                    // too.
                    tabItem = tag
                    sectionType?.let { sectionType ->
                        (presenter as SectionDetailPresenter).loadData(tag,
                                                                       sectionType)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // sectionType must be set before this call, because the !! throws on null. The first
        // adapter flag is true when the section text contains "agiselection".
        newsAdapter = NewsAdapter(sectionType!!.contains("agiselection"), false, this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = newsAdapter
        binding.swipeContainer.setOnRefreshListener {
            tabItem?.let { tabItem ->
                sectionType?.let { sectionType ->
                    (presenter as SectionDetailPresenter).loadData(tabItem,
                                                                   sectionType)
                }
            }
        }
    }

    /**
     * Does nothing unless the presenter's news has a nextCursor. Collection and tag keys are added
     * only when both sectionType and tabItem are set, but the cursor is always added. For section
     * "s", tag "t" and cursor "c" the ordered options are collection=s, tags[]=t,
     * content_tags[]=t, cursor=c.
     */
    override fun loadMoreNews() {
        val presenter = presenter as SectionDetailPresenter?
        presenter?.news?.nextCursor?.let { nextCursor ->
            val options = linkedMapOf<String, String>()

            sectionType?.let { section ->
                tabItem?.let { tag ->
                    options.put("collection", section)
                    options.put("tags[]", tag)
                    options.put("content_tags[]", tag)
                }
            }
            options.put("cursor", nextCursor)

            mainViewModel.getMyAgiCollection(options) { jsonObject ->
                (this@SectionDetailActivity.presenter as SectionDetailPresenter).handleResult(jsonObject)
            }
        }
    }

    /**
     * Hides the first-load spinner and also stops the swipe-refresh indicator.
     */
    override fun hideProgress() {
        binding.progressBar.progressBar.visibility = View.GONE
        binding.swipeContainer.isRefreshing = false
    }

    /**
     * Launches through newsDetailLauncher so a tag chosen there comes back to this screen. Zero
     * animation resources mean no transition animation.
     */
    override fun openNewsDetail(hit: Hit) {
        val intent = Intent(this, NewsDetailActivity::class.java)
        intent.putExtra("NewsDetailActivity.NEWS_ITEM_KEY", hit)
        intent.putExtra("NewsDetailActivity.ITEM_TYPE_KEY", itemKey)
        val options = ActivityOptionsCompat.makeCustomAnimation(this, 0, 0)
        newsDetailLauncher.launch(intent, options)
    }

    fun showNews(newsListModel: News) {
        // Copies the total count reported by the response into the adapter before the new hits are
        // added.
        newsAdapter.total = newsListModel.total
        // Hits without an id take the id of their first entry that has one
        newsListModel.hits.forEach {
            it.id = it.id ?: it.entries?.mapNotNull { it.id }?.firstOrNull()
        }

        // Appends to the adapter's items rather than replacing them, then redraws the whole list.
        newsAdapter.items.addAll(newsListModel.hits)
        newsAdapter.notifyDataSetChanged()

        // Clears the adapter's loading flag once the batch is shown.
        newsAdapter.isLoading = false
    }

}
