/*
 * Shows the user's saved filter items as tabs over a pager, or an empty view with a customize
 * button when there are none. onCreateView looks up and checks every required child view and
 * builds the binding. onViewCreated then sizes and colors the views from SDKParams, wires the
 * click handlers and creates the pager. updateFilters reads the filter list as JSON from
 * preferences, sorts it by name and hands it to the pager adapter. Both buttons open
 * MyAgiFilterDialog with this fragment set as its offlineCache.
 */
package com.android.sdk.agiprima.main.myAgi

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.adapters.pager.MyAgiPagerAdapter
import com.android.sdk.agiprima.databinding.EmptyViewBinding
import com.android.sdk.agiprima.databinding.FragmentMyAgiBinding
import com.android.sdk.agiprima.dialogs.MyAgiFilterDialog
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.base.BaseView
import com.android.sdk.agiprima.models.MyAgiFilterItem
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.sdk.SDKParams
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MyAgiFragment : BaseFragment<BaseView, MyAgiPresenter>() {

    /**
     * Assigned in onCreateView and read from onViewCreated on, so no view code may run before
     * onCreateView has returned.
     */
    private lateinit var binding: FragmentMyAgiBinding
    /**
     * Assigned in setupViewPager, so calling updateFilters or configureTab before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: MyAgiPagerAdapter

    /**
     * Reuses an existing presenter instead of making a second one, and requireContext needs the
     * fragment to be attached when this runs.
     */
    override fun createPresenter(): MyAgiPresenter {
        if (presenter == null) {
            presenter = MyAgiPresenter(requireContext())
        }
        return presenter as MyAgiPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_agi, container, false)

        // Id of the view currently being looked up, reported when it is missing
        var missingId = R.id.actionFilter
        val actionFilter = ViewBindings.findChildViewById<ImageButton>(view, missingId)
        if (actionFilter != null) {
            missingId = R.id.emptyView
            val emptyView = ViewBindings.findChildViewById<View>(view, missingId)
            if (emptyView != null) {
                // A separate id is kept here because this lookup searches inside emptyView, and
                // its resource name is taken from emptyView's resources.
                var emptyViewMissingId = R.id.btn_customize
                val btnCustomize = ViewBindings.findChildViewById<MaterialButton>(emptyView, emptyViewMissingId)
                if (btnCustomize != null) {
                    emptyViewMissingId = R.id.description_view
                    if (ViewBindings.findChildViewById<MaterialTextView>(emptyView, emptyViewMissingId) != null) {
                        emptyViewMissingId = R.id.imageView
                        if (ViewBindings.findChildViewById<ImageView>(emptyView, emptyViewMissingId) != null) {
                            // The empty view's root is cast to ScrollView and passed twice to
                            // EmptyViewBinding, as its root and as its scrollView field.
                            val scrollView = emptyView as ScrollView
                            emptyViewMissingId = R.id.title_view
                            if (ViewBindings.findChildViewById<MaterialTextView>(emptyView, emptyViewMissingId) != null) {
                                // The description, image and title views are only checked for
                                // presence and are not kept in the binding.
                                val emptyViewBinding = EmptyViewBinding(scrollView, btnCustomize, scrollView)
                                missingId = R.id.tabLayout
                                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, missingId)
                                if (tabLayout != null) {
                                    missingId = R.id.top_bar
                                    val toolbarFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                                    if (toolbarFrameLayout != null) {
                                        missingId = R.id.viewPager
                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                                        if (viewPager != null) {
                                            val root = view as ConstraintLayout
                                            binding = FragmentMyAgiBinding(
                                                root,
                                                actionFilter,
                                                emptyViewBinding,
                                                tabLayout,
                                                toolbarFrameLayout,
                                                viewPager
                                            )
                                            return root
                                        }
                                    }
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                )
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + emptyView.resources.getResourceName(emptyViewMissingId)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast needs top_bar to be a direct child of the ConstraintLayout root, or it throws
        // ClassCastException.
        binding.topBar.layoutParams = (binding.topBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = SDKParams.navBarHeight
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so these
        // color values must hold valid color strings.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(SDKParams.colors?.lineTabBar))
        binding.emptyView.btnCustomize.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(SDKParams.colors?.applyFiltersBackground))

        setupClickListeners()
        setupViewPager()
    }

    private fun setupClickListeners() {
        binding.actionFilter.setOnClickListener(::onFilterClick)
        binding.emptyView.btnCustomize.setOnClickListener(::onCustomizeClick)
    }

    private fun setupViewPager() {
        pagerAdapter = MyAgiPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // The mediator calls configureTab once for each pager position, so the adapter has to be
        // set and assigned before attach.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ::configureTab).attach()
        // Fills the pager right away from stored preferences, with showProgress set to true.
        updateFilters(true)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // getOrNull leaves the tab text null instead of throwing when position is past the end of
        // the list.
        tab.text = pagerAdapter.filterItems.getOrNull(position)?.name
    }

    // region View notifications receivers

    fun updateFilters(showProgress: Boolean) {
        val json = PrefUtils.preferences.getString("SDKPrefUtils.PREF_MY_AGI_FILTER_ITEMS", null)
        val filterItems: MutableList<MyAgiFilterItem> = if (json != null) {
            // The TypeToken subclass keeps the generic element type, so Gson builds
            // MyAgiFilterItem objects rather than plain maps.
            val listType = object : TypeToken<MutableList<MyAgiFilterItem>>() {}.type
            Gson().fromJson(json, listType)
        } else {
            // When nothing is stored under the key, the list is empty, so the empty view shows and
            // the tabs are hidden.
            ArrayList()
        }
        binding.emptyView.scrollView.visibility = if (filterItems.isEmpty()) View.VISIBLE else View.GONE
        binding.tabLayout.visibility = if (filterItems.isEmpty()) View.GONE else View.VISIBLE

        // Sorts by name in ascending order, so stored items "b", "a" become tabs "a", "b".
        if (filterItems.size > 1) {
            filterItems.sortWith(compareBy { it.name })
        }

        // Update the adapter with the sorted filterItems
        pagerAdapter.filterItems = filterItems
        pagerAdapter.showProgress = showProgress
        // A full refresh, because the whole list is replaced rather than changed in place.
        pagerAdapter.notifyDataSetChanged()
        // ViewPager2 rejects a limit below 1, so an empty list uses 1; three items give 3, which
        // keeps every page alive.
        binding.viewPager.offscreenPageLimit = if (filterItems.size > 0) filterItems.size else 1
    }

    // endregion --------------------------------------------------------------------------------------------------------------------------------

    // region User actions

    private fun onFilterClick(view: View) {
        val dialog = MyAgiFilterDialog()
        // The dialog gets this fragment as its offlineCache and is shown in childFragmentManager,
        // so it is tied to this fragment's lifecycle.
        dialog.offlineCache = this
        dialog.show(childFragmentManager, dialog.tag)
    }

    private fun onCustomizeClick(view: View) {
        // Does the same thing as onFilterClick; it is reached from the empty view's customize
        // button.
        val dialog = MyAgiFilterDialog()
        dialog.offlineCache = this
        dialog.show(childFragmentManager, dialog.tag)
    }

    // endregion --------------------------------------------------------------------------------------------------------------------------------

}
