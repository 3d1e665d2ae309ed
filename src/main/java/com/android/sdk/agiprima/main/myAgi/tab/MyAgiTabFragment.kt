/*
 * Shows two lists of news hits for one region: a "sur" collection and an "agiselection"
 * collection. The region is the name of a MyAgiFilterItem read from the fragment arguments in
 * onAttach, before onViewCreated uses it. onViewCreated builds both adapters first and then calls
 * loadData, which sends two requests through the activity-scoped MainViewModel and passes each
 * result to the presenter. showSurHits and showArticles refill the matching adapter and set the
 * state of its button and empty placeholder. The two underlined buttons open SectionDetailActivity
 * for their collection, and tapping a list item opens NewsDetailActivity.
 */
package com.android.sdk.agiprima.main.myAgi.tab

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.adapters.NewsAdapter
import com.android.sdk.agiprima.adapters.NewsItemListener
import com.android.sdk.agiprima.api.viewmodels.MainViewModel
import com.android.sdk.agiprima.databinding.FragmentMyAgiTabBinding
import com.android.sdk.agiprima.enums.ItemKey
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.myAgi.sectionDetail.SectionDetailActivity
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.models.MyAgiFilterItem

class MyAgiTabFragment : BaseFragment<MyAgiTabView, MyAgiTabPresenter>(), MyAgiTabView, NewsItemListener {

    /**
     * These helpers take the fragment as a parameter because companion functions have no instance.
     * Being private, they can only be called from inside this class.
     */
    companion object {
        const val ZERO = 0

        /**
         * Builds a SectionDetailActivity intent with section type "sur", the region as the tab
         * item and ItemKey.MY_AGI as the item type, then opens it through the host's openScreen.
         */
        private fun launchSurSection(fragment: MyAgiTabFragment, region: String, view: View) {
            val intent = Intent(fragment.requireContext(), SectionDetailActivity::class.java)
                .apply {
                    putExtra("SectionDetailActivity.section_type_key", "sur")
                    putExtra("SectionDetailActivity.tab_item_key", region)
                    putExtra("SectionDetailActivity.item_type_key", ItemKey.MY_AGI)
                }
            (fragment.activity as BaseActivity<*, *>).openScreen(intent)
        }

        /**
         * Identical to launchSurSection except that the section type is "agiselection".
         */
        private fun launchAgiSelection(fragment: MyAgiTabFragment, region: String, view: View) {
            val intent = Intent(fragment.requireContext(), SectionDetailActivity::class.java)
                .apply {
                    putExtra("SectionDetailActivity.section_type_key", "agiselection")
                    putExtra("SectionDetailActivity.tab_item_key", region)
                    putExtra("SectionDetailActivity.item_type_key", ItemKey.MY_AGI)
                }
            (fragment.activity as BaseActivity<*, *>).openScreen(intent)
        }

        /**
         * Reloads both collections for the current region. If filterItem or its name is null, no
         * request is made.
         */
        private fun refreshData(fragment: MyAgiTabFragment) {
            fragment.filterItem?.name?.let { fragment.loadData(it) }
        }
    }

    /**
     * activityViewModels returns the view model instance owned by the host activity, so it is
     * shared with other fragments of that activity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    internal lateinit var binding: FragmentMyAgiTabBinding
    private lateinit var surAdapter: NewsAdapter
    private lateinit var articlesAdapter: NewsAdapter
    /**
     * onAttach always overwrites this value, and the argument defaults to false. With no arguments
     * at all, the progress bar is therefore never shown.
     */
    private var showProgress: Boolean = true
    /**
     * Stays null until onAttach runs. Its name is used as the region in every request and button
     * intent.
     */
    private var filterItem: MyAgiFilterItem? = null

    override fun loadMoreNews() {

    }

    /**
     * Sends two independent requests that differ only in the collection name, with the region
     * passed as both "content_tags[]" and "tags[]". Either response may arrive first, and each one
     * updates only its own list.
     */
    fun loadData(region: String) {
        val surParams = linkedMapOf(
            "collection" to "sur",
            "content_tags[]" to region,
            "tags[]" to region
        )

        this.viewModel.getMyAgiCollection(surParams) { hits ->
            presenter.handleSur(region, hits)
        }

        val agiSelectionParams = linkedMapOf(
            "collection" to "agiselection",
            "content_tags[]" to region,
            "tags[]" to region
        )

        this.viewModel.getMyAgiCollection(agiSelectionParams) { hits ->
            presenter.handleSelect(region, hits)
        }
    }

    /**
     * Click listeners are set only when filterItem and its name are both non-null. The region is
     * captured when the listeners are bound, so later changes to filterItem do not reach them.
     */
    fun bindClickListeners() {
        filterItem?.let {
            it.name?.let { region ->
                binding.btnSur.setOnClickListener { view ->
                    launchSurSection(this, region, view)
                }

                binding.btnAgiSelection.setOnClickListener { view ->
                    launchAgiSelection(this, region, view)
                }
            }
        }
    }

    /**
     * Creates the presenter once and returns the same instance on later calls. Because it uses
     * requireContext, it must be called while the fragment is attached.
     */
    override fun createPresenter(): MyAgiTabPresenter {
        if (presenter == null) {
            presenter = MyAgiTabPresenter(requireContext())
        }
        return presenter as MyAgiTabPresenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.showProgress =
            this.arguments?.getBoolean("MyAgiTabFragment.show_progress", false) ?: false
        // The as? cast yields null if the stored Parcelable is not a MyAgiFilterItem. In that case
        // nothing is loaded and no button gets a listener.
        this.filterItem =
            this.arguments?.getParcelable<Parcelable>("show_progress.filter_item") as? MyAgiFilterItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_agi_tab, container, false)
        // The view is inflated with attachToRoot false; the fragment manager adds it to the
        // container later.
        binding = FragmentMyAgiTabBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //underline buttons
        binding.btnSur.paintFlags = binding.btnSur.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.btnAgiSelection.paintFlags =
            binding.btnAgiSelection.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.swipeContainer.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.holo_blue_bright
            ),
            ContextCompat.getColor(requireContext(), android.R.color.holo_green_light),
            ContextCompat.getColor(requireContext(), android.R.color.holo_orange_light),
            ContextCompat.getColor(requireContext(), android.R.color.holo_red_light)
        )

        // Pulling down reloads both lists through refreshData.
        binding.swipeContainer.setOnRefreshListener { refreshData(this) }

        if (showProgress) {
            binding.progressBar.progressBar.visibility = View.VISIBLE
        }

        // Casting requireActivity() needs a BaseActivity host, or it throws ClassCastException.
        // The same holds for openScreen calls.
        surAdapter = NewsAdapter((requireActivity() as BaseActivity<*, *>), this)
        binding.surListView.layoutManager = LinearLayoutManager(requireContext())
        binding.surListView.adapter = surAdapter


        articlesAdapter =
            NewsAdapter(true, true, (requireActivity() as BaseActivity<*, *>), this)
        binding.articlesListView.layoutManager = LinearLayoutManager(requireContext())
        binding.articlesListView.adapter = articlesAdapter

        // This runs only after both adapters are assigned. Otherwise a response callback reaching
        // showSurHits or showArticles would touch an uninitialized lateinit adapter.
        this.filterItem?.let {
            it.name?.let { region -> loadData(region) }
        }

        this.bindClickListeners()
    }

    /**
     * Replaces the whole list and redraws it with notifyDataSetChanged. For example, with 0 hits
     * the button is disabled and grayed with gray_30, and the empty placeholder is shown. With 3
     * hits the button is enabled with gray_85 and the placeholder is hidden.
     */
    override fun showArticles(hits: ArrayList<Hit>) {
        articlesAdapter.clear()
        articlesAdapter.apply {
            items.addAll(hits)
        }
        articlesAdapter.notifyDataSetChanged()
        articlesAdapter.isLoading = false

        binding.btnAgiSelection.isEnabled = hits.isNotEmpty()
        binding.btnAgiSelection.setTextColor(
            ContextCompat.getColor(
            requireContext(),
            if (hits.isEmpty()) R.color.gray_30 else R.color.gray_85
        ))

        if (hits.isEmpty()) {
            binding.emptyArticlesListView.visibility = View.VISIBLE
        } else {
            binding.emptyArticlesListView.visibility = View.GONE
        }
    }

    /**
     * Works the same way as showArticles, but for the sur list, its button and its empty
     * placeholder.
     */
    override fun showSurHits(hits: ArrayList<Hit>) {
        surAdapter.clear()
        surAdapter.apply {
            items.addAll(hits)
        }
        surAdapter.notifyDataSetChanged()
        surAdapter.isLoading = false

        binding.btnSur.isEnabled = hits.isNotEmpty()
        binding.btnSur.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (hits.isEmpty()) R.color.gray_30 else R.color.gray_85
            ))

        if (hits.isEmpty()) {
            binding.emptySurListView.visibility = View.VISIBLE
        } else {
            binding.emptySurListView.visibility = View.GONE
        }
    }

    /**
     * Called through NewsItemListener when a list item is tapped. It passes the hit and
     * ItemKey.MY_AGI to NewsDetailActivity.
     */
    override fun openNewsDetail(hit: Hit) {
        val intent = Intent(requireActivity(), NewsDetailActivity::class.java)
                .apply {
                    this.putExtra("NewsDetailActivity.NEWS_ITEM_KEY", hit)
                    this.putExtra("NewsDetailActivity.ITEM_TYPE_KEY", ItemKey.MY_AGI)
                }
        (activity as BaseActivity<*, *>).openScreen(intent)
    }

    /**
     * Hides the progress bar, whether or not onViewCreated made it visible.
     */
    override fun hideProgress() {
        binding.progressBar.progressBar.visibility = View.GONE
    }
}
