/*
 * Shows news tags as tabs over a ViewPager2 and keeps them in sync with tag data fetched through a
 * view model shared with the host activity. When the view is created, viewModel.checkHead checks
 * the URL from AgiUrls and passes the result to the presenter. setupViewPager attaches the adapter
 * and tab titles before asking the presenter to load. updateTags swaps in new tags and reselects
 * the last chosen tab. A default-network callback lives only between onResume and onPause.
 */
package com.android.sdk.agiprima.main.agiSelect

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.android.sdk.agiprima.AgiUrls
import com.android.sdk.agiprima.adapters.pager.TagPagerAdapter
import com.android.sdk.agiprima.api.viewmodels.AgiSelectModel
import com.android.sdk.agiprima.databinding.FragmentAgiSelectBinding
import com.android.sdk.agiprima.enums.ItemKey
import com.android.sdk.agiprima.listeners.TagSelectListener
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.models.TagInfo
import com.android.sdk.agiprima.sdk.SDKParams
import com.google.android.material.tabs.TabLayoutMediator
import org.json.JSONObject

class AgiSelectFragment : BaseFragment<AgiSelectView, AgiSelectPresenter>(), AgiSelectView, TagSelectListener {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * activityViewModels gives this fragment the same AgiSelectModel instance as the host
     * activity.
     */
    internal val viewModel: AgiSelectModel by activityViewModels()
    private lateinit var mBinding: FragmentAgiSelectBinding

    internal var pagerAdapter: TagPagerAdapter? = null
    var newsId: String? = null
    var tagInfo: TagInfo? = null
    var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read on attach and cleared in onViewCreated once used, so the detail screen opens a
        // single time.
        newsId = arguments?.getString("MainActivity.NEWS_ID_KEY")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentAgiSelectBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun createPresenter(): AgiSelectPresenter {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = AgiSelectPresenter(requireContext())
        }
        return presenter as AgiSelectPresenter
    }

    override fun onResume() {
        super.onResume()

        // Registers only when isFragmentAdded accepts the tag "agi_select".
        if (isFragmentAdded("agi_select")) {
            val connectivityManager =
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            this.connectivityManager = connectivityManager

            val callback = AgiSelectNetworkCallback(this)
            networkCallback = callback
            connectivityManager.registerDefaultNetworkCallback(callback)
        }
    }

    override fun onPause() {
        // Undoes the registration from onResume, and clearing the field stops a second unregister
        // of the same callback.
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        networkCallback = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.tabLayout.setSelectedTabIndicatorColor(
            Color.parseColor(SDKParams.colors?.lineTabBar)
        )

        viewModel.checkHead(AgiUrls.getUrl()) { success ->
            (presenter as AgiSelectPresenter).handleAssetResult(success)
        }

        // Clearing newsId first means a recreated view will not open the same item again.
        this.newsId?.let { newsId ->
            this.newsId = null
            val newsItem = Hit(newsId)
            val intent = Intent(requireActivity(), NewsDetailActivity::class.java)
            intent.putExtra("NewsDetailActivity.NEWS_ITEM_KEY", newsItem)
            intent.putExtra("NewsDetailActivity.ITEM_TYPE_KEY", ItemKey.AGI_SELECT)
            (activity as BaseActivity<*, *>).openScreen(intent)
        }
    }

    fun setupViewPager() {
        pagerAdapter = TagPagerAdapter(this, this)
        mBinding.viewPager.adapter = pagerAdapter
        // Each tab's title is read from the adapter's current tagInfos at that position, and a
        // missing entry gives a null title.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            val title = pagerAdapter?.tagInfos?.get(position)?.tag
            tab.setText(title)
        }.attach()
        (presenter as AgiSelectPresenter).loadData()
    }

    override fun showLoading() {
        requireActivity().runOnUiThread { mBinding.progressBar.root.visibility = View.VISIBLE }
    }

    fun hideLoading() {
        requireActivity().runOnUiThread { mBinding.progressBar.root.visibility = View.GONE }
        // Hides the image that reloadData shows while a reload is in progress.
        mBinding.imageView.visibility = View.GONE
    }

    fun updateTags(tags: MutableList<TagInfo>) {
        pagerAdapter?.let {
            it.tagInfos = tags
            it.notifyDataSetChanged()
        }
        // ViewPager2 rejects a page limit of 0
        if (tags.isNotEmpty()) {
            // Keeps every tag page alive offscreen: with 5 tags the limit becomes 5.
            mBinding.viewPager.offscreenPageLimit = tags.size
        }

        tagInfo?.let { tagInfo ->
            if (tags.isNotEmpty()) {
                try {
                    // A saved index past the end falls back to the first tab: index 4 with 3 tags
                    // selects tab 0, while index 2 selects tab 2.
                    val index = if (tagInfo.index >= tags.size)
                        DEFAULT_TAB_INDEX else tagInfo.index
                    mBinding.tabLayout.getTabAt(index)?.select()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun selectTag(tagInfo: TagInfo) {
        // Stored so that updateTags can select this tab again after the reload.
        this.tagInfo = tagInfo
        requireActivity().runOnUiThread { reloadData() }
    }

    private fun reloadData() {
        mBinding.imageView.visibility = View.VISIBLE
        // Runs the same check and presenter hand-off as onViewCreated.
        viewModel.checkHead(AgiUrls.getUrl()) { success ->
            (presenter as AgiSelectPresenter).handleAssetResult(success)
        }
    }

    /**
     * Passes straight through to the view model, which calls onResult with the parsed JSON.
     */
    fun fetchData(fileUrl: String, onResult: (JSONObject) -> Unit) {
        viewModel.getTagsJson(fileUrl, onResult)
    }
}
