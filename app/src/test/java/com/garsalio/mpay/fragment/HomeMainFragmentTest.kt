package com.garsalio.mpay.fragment

import android.content.Intent
import com.android.sdk.agiprima.NewsTestSupport
import com.android.sdk.agiprima.NewsTestSupport.waitFor
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.sdk.SDKConfig
import com.garsalio.enilive.R
import com.garsalio.mpay.activity.PaymentMethodSuccessfulAddedActivity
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

/** The home's news ticker: filled from the news SDK's ticker call, a tap opens that article. */
@RunWith(RobolectricTestRunner::class)
class HomeMainFragmentTest {
    @Before
    fun start() {
        NewsTestSupport.startServer()
        SDKConfig.configureWith(NewsServer.DEFAULT_KEY)
    }

    @After
    fun stop() {
        NewsTestSupport.stopServer()
    }

    @Test
    fun theHomeTickerFillsAndOpensTheTappedArticle() {
        // Nothing in the app hosts this fragment yet; any screen on the app's base activity stands in.
        val host = Robolectric.buildActivity(PaymentMethodSuccessfulAddedActivity::class.java).setup().get()
        val home = HomeMainFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val ticker = home.requireView().findViewById<NewsTicker>(R.id.fragment_home_main_news_ticker)

        waitFor("the ticker's headlines") { ticker.text.isNotEmpty() }
        assertTrue(ticker.text.toString(), ticker.text.endsWith(" Biocarburanti, accordo europeo"))
        assertFalse("the date is shown before the title", ticker.text.startsWith(" "))

        ticker.performClick()
        var detail: Intent? = null
        waitFor("the article") { shadowOf(host).nextStartedActivity?.also { detail = it } != null }
        assertEquals(NewsDetailActivity::class.java.name, detail!!.component!!.className)
        val hit = detail!!.getParcelableExtra<Hit>("NewsDetailActivity.NEWS_ITEM_KEY")
        assertEquals("agi:sur:1004", hit!!.id)
    }
}
