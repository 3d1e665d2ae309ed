/*
 * Builds one AgiSelectTabFragment per TagInfo for a ViewPager2, gives that tag its page index, and
 * points every tab back at the same AgiSelectFragment.
 */
package com.android.sdk.agiprima.adapters.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.agiprima.main.agiSelect.AgiSelectFragment
import com.android.sdk.agiprima.main.agiSelect.tab.AgiSelectTabFragment
import com.android.sdk.agiprima.models.TagInfo

class TagPagerAdapter(
    activity: AgiSelectFragment,
    val listener: AgiSelectFragment
) : FragmentStateAdapter(activity) {
    var tagInfos: List<TagInfo> = emptyList()

    override fun getItemCount(): Int {
        return tagInfos.size
    }

    override fun createFragment(position: Int): Fragment {
        // This writes into the shared TagInfo object itself, so the third tag ends up with index 2
        // each time its page is built.
        val tagInfo = tagInfos[position].apply {
            index = position
        }
        return AgiSelectTabFragment().apply {
            this.tagInfo = tagInfo
            // The tab receives the listener argument, not the activity passed to
            // FragmentStateAdapter, though both are AgiSelectFragment.
            this.agiSelectFragment = this@TagPagerAdapter.listener
        }
    }
}
