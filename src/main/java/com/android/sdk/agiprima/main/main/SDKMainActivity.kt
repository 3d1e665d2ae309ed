/*
 * Hosts the SDK's main screen: a bottom navigation bar whose tabs swap four fragment instances
 * that live as long as the activity. onCreate reads an optional deep-link Uri and a Settings extra
 * from the intent. It builds the tabs allowed by the settings' section mode, picks the starting
 * fragment and gives it a news id. It then shows that fragment through switchFragment, but only on
 * first creation. Later tab taps go through onNavigationItemSelected back into switchFragment,
 * which keeps currentFragment in step with what is shown.
 */
package com.android.sdk.agiprima.main.main

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.api.viewmodels.AuthViewModel
import com.android.sdk.agiprima.api.viewmodels.MainViewModel
import com.android.sdk.agiprima.databinding.MainBinding
import com.android.sdk.agiprima.enums.SdkEnum
import com.android.sdk.agiprima.main.agiSelect.AgiSelectFragment
import com.android.sdk.agiprima.main.base.BaseActivity
import com.android.sdk.agiprima.main.base.BaseView
import com.android.sdk.agiprima.main.myAgi.MyAgiFragment
import com.android.sdk.agiprima.main.news.NewsFragment
import com.android.sdk.agiprima.main.profile.ProfileFragment
import com.android.sdk.agiprima.models.Settings
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.utils.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Acts as its own tab listener, so menu item ids map straight to fragment switches in
 * onNavigationItemSelected.
 */
internal class SDKMainActivity : BaseActivity<BaseView, MainPresenter>(), BottomNavigationView.OnNavigationItemSelectedListener {

    internal lateinit var binding: MainBinding

    private val fragmentManager = supportFragmentManager
    private val newsFragment = NewsFragment()
    private val agiSelectFragment = AgiSelectFragment()
    private val myAgiFragment = MyAgiFragment()
    private val profileFragment = ProfileFragment()

    /**
     * Starts as news unless the deep link, the settings or the news-id extra change it in
     * onCreate; switchFragment updates it after every switch.
     */
    private var currentFragment: Fragment = newsFragment

    public override fun createPresenter(): MainPresenter {
        // Creates the presenter once and returns the same instance on later calls.
        if (presenter == null) presenter = MainPresenter(this)
        return presenter as MainPresenter
    }

    @Suppress("DEPRECATION")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppUtils.applyWindowStyle(this, false)

        val mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        val authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        (intent?.getParcelableExtra<Parcelable>("MainActivity.DATA_KEY") as? Uri)?.let {
            // The news id is the part of the link before the first "-"
            val newsId = it.toString().substringBefore("-")
            // A link whose prefix contains "agi:agiselection" opens the selection tab, any other
            // opens news. For a Uri string "x-y" the id is "x"; with no "-" the whole string is
            // kept.
            currentFragment = if (newsId.contains("agi:agiselection")) agiSelectFragment else newsFragment

            currentFragment.arguments = Bundle().apply {
                putString("MainActivity.NEWS_ID_KEY", newsId)
            }
        }

        // Menu and listener are set up on every creation; the first fragment only on first creation.
        run {
            // Checked-tab background: a rectangle stroked 4dp wide in the lineTabBar colour.
            binding.bottomNav.itemBackground = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setStroke(
                    (4 * Resources.getSystem().displayMetrics.density).toInt(),
                    Color.parseColor(SDKParams.colors?.lineTabBar)
                )
            }.let {
                // Negative left, right and bottom insets push those stroke lines past the item's
                // edges, leaving the top line in view. The top inset is 4 raw pixels, not scaled
                // by density.
                InsetDrawable(
                    it,
                    (-4 * Resources.getSystem().displayMetrics.density).toInt(), 4,
                    (-4 * Resources.getSystem().displayMetrics.density).toInt(),
                    (-4 * Resources.getSystem().displayMetrics.density).toInt()
                )
            }.let {
                // Given only for the checked state, so unchecked items get no background.
                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_checked), it)
                }
            }

            val menu = binding.bottomNav.menu


            (intent?.getParcelableExtra<Parcelable>("MainActivity.SETTINGS_KEY") as? Settings)?.let {
                // Publishes the settings to the activity-scoped AuthViewModel so other users of
                // that model can read them.
                authViewModel.resultLiveData.value = it
                // With null sections or a mode that reaches else, no feature tab is added and
                // currentFragment keeps its value from the link.
                it.sections?.let { sections ->
                    when (with(SDKParams) { sections.getSection() }) {
                        // FULL adds all three feature tabs.
                        SdkEnum.FULL -> {
                            menu.add(0, R.id.news, 0, R.string.menu_news).setIcon(R.drawable.ic_news_selector)
                            menu.add(0, R.id.agi_select, 0, R.string.menu_agi_select).setIcon(R.drawable.ic_agi_select_selector)
                            menu.add(0, R.id.my_agi, 0, R.string.menu_my_agi).setIcon(R.drawable.ic_my_agi_selector)

                            // A link to the selection keeps its tab; otherwise news is the start tab.
                            if (currentFragment != agiSelectFragment) currentFragment = newsFragment
                            binding.bottomNav.selectedItemId = if (currentFragment == agiSelectFragment) R.id.agi_select else R.id.news
                        }
                        SdkEnum.NONE, SdkEnum.BULLETIN -> {
                            menu.add(0, R.id.news, 0, R.string.menu_news).setIcon(R.drawable.ic_news_selector)

                            // Modes with one fixed start tab override any choice made from the
                            // deep link.
                            currentFragment = newsFragment
                            binding.bottomNav.selectedItemId = R.id.news
                        }
                        SdkEnum.SELECT -> {
                            menu.add(0, R.id.agi_select, 0, R.string.menu_agi_select).setIcon(R.drawable.ic_agi_select_selector)

                            currentFragment = agiSelectFragment
                            binding.bottomNav.selectedItemId = R.id.agi_select
                        }
                        SdkEnum.AGI -> {
                            menu.add(0, R.id.my_agi, 0, R.string.menu_my_agi).setIcon(R.drawable.ic_my_agi_selector)

                            currentFragment = myAgiFragment
                            binding.bottomNav.selectedItemId = R.id.my_agi
                        }
                        SdkEnum.SELECT_AGI -> {
                            menu.add(0, R.id.agi_select, 0, R.string.menu_agi_select).setIcon(R.drawable.ic_agi_select_selector)
                            menu.add(0, R.id.my_agi, 0, R.string.menu_my_agi).setIcon(R.drawable.ic_my_agi_selector)

                            currentFragment = agiSelectFragment
                            binding.bottomNav.selectedItemId = R.id.agi_select
                        }
                        SdkEnum.BULLETIN_SELECT -> {
                            menu.add(0, R.id.news, 0, R.string.menu_news).setIcon(R.drawable.ic_news_selector)
                            menu.add(0, R.id.agi_select, 0, R.string.menu_agi_select).setIcon(R.drawable.ic_agi_select_selector)

                            // Same rule as FULL: a selection link keeps its tab, anything else
                            // falls back to news.
                            if (currentFragment != agiSelectFragment) currentFragment = newsFragment
                            binding.bottomNav.selectedItemId = if (currentFragment == agiSelectFragment) R.id.agi_select else R.id.news
                        }
                        SdkEnum.BULLETIN_AGI -> {
                            menu.add(0, R.id.news, 0, R.string.menu_news).setIcon(R.drawable.ic_news_selector)
                            menu.add(0, R.id.my_agi, 0, R.string.menu_my_agi).setIcon(R.drawable.ic_my_agi_selector)

                            // The selection fragment is replaced here, since this mode adds no
                            // selection tab.
                            currentFragment = newsFragment
                            binding.bottomNav.selectedItemId = R.id.news
                        }
                        else -> {}
                    }
                }
            }

            // Profile and the close item are added in every case, after any feature tabs.
            menu.add(0, R.id.profile, 0, R.string.menu_profile).setIcon(R.drawable.ic_profile_selector)
            // Item 101 closes the SDK screen
            menu.add(0, 101, 0, SDKParams.backName).setIcon(R.drawable.ic_menu_back)

            // A plain news-id string extra is applied after the menu is built. It overrides the
            // start tab picked from the Uri and the section mode, and replaces that fragment's
            // arguments.
            intent?.getStringExtra("MainActivity.NEWS_ID_KEY")?.let {
                currentFragment = if (it.contains("agi:agiselection")) agiSelectFragment else newsFragment
                binding.bottomNav.selectedItemId = if (currentFragment == agiSelectFragment) R.id.agi_select else R.id.news

                currentFragment.arguments = Bundle().apply {
                    putString("MainActivity.NEWS_ID_KEY", it)
                }
            }

            // Skipped on recreation, since the fragment manager restores its fragments itself. The
            // tags match the ones onNavigationItemSelected uses, so later taps find this fragment
            // by tag.
            if (savedInstanceState == null) switchFragment(currentFragment, when(currentFragment) {
                newsFragment -> "news"
                agiSelectFragment -> "agi_select"
                myAgiFragment -> "my_agi"
                profileFragment -> "profile"
                else -> "news"
            })

            // Registered last so the selectedItemId assignments above do not trigger extra
            // switchFragment calls.
            binding.bottomNav.setOnNavigationItemSelectedListener(this)
        }
    }

    /**
     * Returning true marks the item selected; ids not handled here return false, so the bar keeps
     * its current selection.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.news -> {
                switchFragment(newsFragment, "news")
                return true
            }
            R.id.agi_select -> {
                switchFragment(agiSelectFragment, "agi_select")
                return true
            }
            R.id.my_agi -> {
                switchFragment(myAgiFragment, "my_agi")
                return true
            }
            R.id.profile -> {
                switchFragment(profileFragment, "profile")
                return true
            }
            101 -> {
                finish()
                return true
            }
        }
        return false
    }

    /**
     * Shows one tab's fragment in R.id.container, doing all steps in a single transaction.
     */
    private fun switchFragment(fragment: Fragment, tag: String) {
        fragmentManager.beginTransaction().apply {
            // Detaches the fragment shown now rather than removing it, so it stays in the manager
            // for reuse.
            fragmentManager.primaryNavigationFragment?.let {
                detach(it)
            }

            // Reuse the fragment already added under this tag, otherwise add the given one
            val target = fragmentManager.findFragmentByTag(tag).let {
                if (it == null) {
                    add(R.id.container, fragment, tag)
                    fragment
                } else {
                    // Reattaches the instance the manager already holds under this tag, which may
                    // not be the one passed in.
                    attach(it)
                    it
                }
            }

            // Passes true only when the selection fragment is being shown.
            AppUtils.applyWindowStyle(this@SDKMainActivity, fragment is AgiSelectFragment)

            // Marking the shown fragment primary lets the next call find and detach it through
            // primaryNavigationFragment.
            setPrimaryNavigationFragment(target)
            setReorderingAllowed(true)
            // Runs the transaction before returning, so the next switch sees the new primary
            // fragment and tags.
            commitNow()

            // Records the fragment passed in, not target, even when an existing instance was
            // reattached.
            currentFragment = fragment
        }
    }
}
