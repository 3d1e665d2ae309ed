/*
 * Builds the profile screen: it inflates the layout and binds the tab bar, top bar and pager by
 * hand. It then sizes the top bar and links the tabs to the pager. onViewCreated relies on
 * binding, which only onCreateView sets. The presenter is made once and then reused.
 */
package com.android.sdk.agiprima.main.profile

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.databinding.FragmentProfileBinding
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.base.BaseView
import com.android.sdk.agiprima.sdk.SDKParams
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ProfileFragment: BaseFragment<BaseView, ProfilePresenter>() {
    /**
     * Reading it before onCreateView succeeds throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileBinding

    override fun createPresenter(): ProfilePresenter {
        // Repeated calls return the same instance.
        if (presenter == null) {
            presenter = ProfilePresenter(
                requireContext()
            )
        }
        return presenter as ProfilePresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.fragment_profile, container, false)

        // Id of the view that is looked up next, reported if it is missing
        var missingId = R.id.tabLayout
        // Lookups run in the order tabLayout, top_bar, viewPager; the first null ends the chain,
        // and missingId still names that view.
        val tabs = ViewBindings.findChildViewById<TabLayout>(rootView, missingId)
        if (tabs != null) {
            missingId = R.id.top_bar
            val topbar = ViewBindings.findChildViewById<FrameLayout>(rootView, missingId)
            if (topbar != null) {
                missingId = R.id.viewPager
                val vpager = ViewBindings.findChildViewById<ViewPager2>(rootView, missingId)
                if (vpager != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    binding = FragmentProfileBinding(
                        rootView as ConstraintLayout,
                        tabs,
                        topbar,
                        vpager
                    )

                    return binding.root
                }
            }
        }
        // Example: with top_bar absent, missingId is R.id.top_bar and the message names that
        // resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutParams = binding.topBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = SDKParams.navBarHeight

        // Reassigning layoutParams applies the new height taken from SDKParams.navBarHeight.
        binding.topBar.layoutParams = layoutParams
        setupTabs()
    }
    fun setupTabs() {
        val vPagerAdapter = ProfilePagerAdapter(this)
        binding.viewPager.adapter = vPagerAdapter

        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.setText(R.string.label_favorite_articles)
                1 -> tab.setText(R.string.label_account_management)
                else -> tab.setText(R.string.label_account_management)
            }
        }.attach()
        // lineTabBar must be a colour string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(SDKParams.colors?.lineTabBar))
    }


}
