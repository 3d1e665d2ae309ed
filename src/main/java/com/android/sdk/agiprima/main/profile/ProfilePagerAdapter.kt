/*
 * Feeds the profile pager exactly two fragments: position 0 builds a FavoriteFragment, any other
 * position an AccountFragment, each created anew whenever the pager asks.
 */
package com.android.sdk.agiprima.main.profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.agiprima.main.profile.account.AccountFragment
import com.android.sdk.agiprima.main.profile.favorite.FavoriteFragment

/** The profile's two tabs: saved articles, then account settings. */
class ProfilePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = if (position == 0) FavoriteFragment() else AccountFragment()
}
