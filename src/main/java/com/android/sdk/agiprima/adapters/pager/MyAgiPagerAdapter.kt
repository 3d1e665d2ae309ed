/*
 * Supplies a ViewPager2 with one MyAgiTabFragment per filter item, handing each tab its filter
 * item and the current showProgress flag through the fragment's arguments bundle. Both properties
 * are read only when a page is created, so a page that already exists keeps the values it was
 * built with.
 */
package com.android.sdk.agiprima.adapters.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.agiprima.main.myAgi.MyAgiFragment
import com.android.sdk.agiprima.main.myAgi.tab.MyAgiTabFragment
import com.android.sdk.agiprima.models.MyAgiFilterItem

class MyAgiPagerAdapter(
    activity: MyAgiFragment
) : FragmentStateAdapter(activity) {

    var filterItems: List<MyAgiFilterItem> = ArrayList()
    var showProgress: Boolean = true

    override fun getItemCount(): Int = filterItems.size

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putBoolean("MyAgiTabFragment.show_progress", showProgress)
        // Position always falls below getItemCount, which is filterItems.size, so this index stays
        // within range.
        bundle.putParcelable("show_progress.filter_item", filterItems[position])
        val fragment = MyAgiTabFragment()
        fragment.arguments = bundle
        return fragment
    }
}
