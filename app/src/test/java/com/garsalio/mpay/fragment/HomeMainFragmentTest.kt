/*
 * Hosts HomeMainFragment in a Robolectric activity and checks two flows: the avatar tap opening a
 * choice dialog whose tiles either set the session's default avatar or hand the host a request for
 * a photo, and the news ticker filling from a local news server and opening the tapped article.
 * Each test starts the news server and configures the news SDK first, then stops the server and
 * clears the avatar on the shared AppSession instance afterwards. The helpers build the host with
 * a callback and drive the dialog, while waitFor polls the conditions that settle asynchronously.
 */
package com.garsalio.mpay.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.session2.AppSession
import com.android.sdk.agiprima.NewsTestSupport
import com.android.sdk.agiprima.NewsTestSupport.waitFor
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.sdk.SDKConfig
import com.garsalio.enilive.R
import com.garsalio.mpay.StartTest
import com.garsalio.mpay.activity.PaymentMethodSuccessfulAddedActivity
import com.garsalio.mpay.library.network.message.model.CurrentActivity
import com.moblin.widget.NewsTicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.news.NewsServer

/**
 * The home's news ticker: filled from the news SDK's ticker call, a tap opens that article. The
 * avatar opens the avatar choice when a host takes the fragment's callback.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMainFragmentTest {
    @Before
    fun start() {
        NewsTestSupport.startServer()
        // The SDK is pointed at the local server with its default key before any fragment asks for
        // news.
        SDKConfig.configureWith(NewsServer.DEFAULT_KEY)
    }

    @After
    fun stop() {
        NewsTestSupport.stopServer()
        // Resets the avatar on the shared session so a choice made in one test does not carry into
        // the next.
        AppSession.getInstance().setDefaultAvatarImage(null)
    }

    /** The home on a stand-in host that takes its callback; the popups the home asks for are kept. */
    private fun homeWithCallback(popups: MutableList<View>): HomeMainFragment {
        // setup() drives the activity through its lifecycle, so the fragment can be committed
        // right away.
        val host = Robolectric.buildActivity(PaymentMethodSuccessfulAddedActivity::class.java).setup().get()
        val home = HomeMainFragment.newInstance()
        home.setCallback(object : HomeMainFragment.HomeMainFragmentCallback {
            override fun onCurrentActivityChanged(activity: CurrentActivity?) {}
            override fun onServiceSelected(serviceId: String?) {}
            override fun onGoToProfile() {}
            override fun showAvatarActionPopup(v: View) { popups.add(v) }
        })
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    /** Taps the avatar, then the tile at the position in the choice dialog's grid. */
    private fun chooseTile(home: HomeMainFragment, position: Int): AvatarChoiceDialog {
        // Lets pending main-thread work finish so the avatar view is ready before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        StartTest.tap(home.requireView().findViewById<View>(R.id.fragment_home_main_account_avatar))
        // Runs the work the tap posted so the dialog fragment is added; single() then fails on
        // zero or several dialogs.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<AvatarChoiceDialog>().single()
        val grid = dialog.requireDialog().findViewById<RecyclerView>(R.id.dialog_avat_choice_avatars_recycler_view)
        // The grid holds nine tiles, positions 0 to 8.
        assertEquals(9, grid.adapter!!.itemCount)
        grid.scrollToPosition(position)
        // RecyclerView binds holders lazily, so the holder exists only after the scroll has been
        // laid out.
        waitFor("the tile laid out") { grid.findViewHolderForAdapterPosition(position) != null }
        StartTest.tap(grid.findViewHolderForAdapterPosition(position)!!.itemView)
        return dialog
    }

    @Test
    fun anAvatarChosenInTheDialogIsShownAndKept() {
        val home = homeWithCallback(mutableListOf())
        chooseTile(home, 2)

        // Tile position 2 maps to avatar id 3.
        assertEquals(3, AppSession.getInstance().defaultAvatarImage.id)
        val shown = home.requireView().findViewById<android.widget.ImageView>(R.id.fragment_home_main_account_avatar_image)
        // The shown image must come from that tile's drawable, read back through the shadow's
        // source resource id.
        assertEquals(R.drawable.img_avatar_female_blue, shadowOf(shown.drawable).createdFromResId)
    }

    @Test
    fun theAddPhotoTileClosesTheDialogAndAsksTheHostForAPhoto() {
        val popups = mutableListOf<View>()
        val home = homeWithCallback(popups)
        // Position 8 is the last of the nine tiles.
        val dialog = chooseTile(home, 8)
        shadowOf(Looper.getMainLooper()).idle()

        // The host callback receives the avatar view exactly once.
        assertEquals(listOf(home.requireView().findViewById<View>(R.id.fragment_home_main_account_avatar)), popups)
        // The dialog fragment no longer holds a dialog, so it was dismissed.
        assertEquals(null, dialog.dialog)
    }

    @Test
    fun theHomeTickerFillsAndOpensTheTappedArticle() {
        // Nothing in the app hosts this fragment yet; any screen on the app's base activity stands in.
        val host = Robolectric.buildActivity(PaymentMethodSuccessfulAddedActivity::class.java).setup().get()
        val home = HomeMainFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val ticker = home.requireView().findViewById<NewsTicker>(R.id.fragment_home_main_news_ticker)

        // Headlines arrive asynchronously from the server, so the test polls until the ticker has
        // text.
        waitFor("the ticker's headlines") { ticker.text.isNotEmpty() }
        // The last headline is expected at the end, preceded by a separating space.
        assertTrue(ticker.text.toString(), ticker.text.endsWith(" Biocarburanti, accordo europeo"))
        assertFalse("the date is shown before the title", ticker.text.startsWith(" "))

        StartTest.tap(ticker)
        var detail: Intent? = null
        // nextStartedActivity hands out each started intent only once, so the intent is captured
        // inside the poll instead of being read again afterwards.
        waitFor("the article") { shadowOf(host).nextStartedActivity?.also { detail = it } != null }
        assertEquals(NewsDetailActivity::class.java.name, detail!!.component!!.className)
        // The article travels as a parcelable Hit under this extra key, and its id must match the
        // article the server returned.
        val hit = detail!!.getParcelableExtra<Hit>("NewsDetailActivity.NEWS_ITEM_KEY")
        assertEquals("agi:sur:1004", hit!!.id)
    }
}
