/*
 * Drives the news screens end to end under Robolectric. Each test starts the local news server,
 * builds a plain host activity and configures the SDK with the key the server accepts.
 * SDKConfig.loadWith(host)...build() validates the settings and then starts an SDK screen from the
 * host; started() polls for that intent and the test builds the real activity from it. Screens
 * load their data asynchronously, so every check waits with waitFor, and tearDown closes and
 * clears the database singleton so each test opens a fresh one.
 */
package com.android.sdk.agiprima

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.agiprima.NewsTestSupport.waitFor
import com.android.sdk.agiprima.database.AppDatabase
import com.android.sdk.agiprima.enums.NewsItemExtra
import com.android.sdk.agiprima.main.main.SDKMainActivity
import com.android.sdk.agiprima.main.news.NewsFragment
import com.android.sdk.agiprima.main.newsDetail.NewsDetailActivity
import com.android.sdk.agiprima.models.SDKColors
import com.android.sdk.agiprima.models.Settings
import com.android.sdk.agiprima.sdk.SDKParams
import com.android.sdk.agiprima.sdk.SDKConfig
import com.android.sdk.agiprima.views.JsBridge
import com.garsalio.mpay.StartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.news.NewsServer

@RunWith(RobolectricTestRunner::class)
class NewsScreensTest {
    /**
     * The activity the SDK is launched from; its shadow records the screens the SDK starts.
     */
    private lateinit var host: FragmentActivity

    @Before
    fun start() {
        NewsTestSupport.startServer()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The key the local server accepts, so settings validation succeeds.
        SDKConfig.configureWith(NewsServer.DEFAULT_KEY)
    }

    @After
    fun stop() {
        NewsTestSupport.stopServer()
        AppDatabase.instance?.close()
        // Clearing the singleton after closing it makes the next test build a new database instead
        // of reusing a closed one.
        AppDatabase.instance = null
    }

    /** What the SDK starts from the host, once its settings are validated. */
    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call of started() yields a
        // newly started screen.
        waitFor("SDK screen") { shadowOf(host).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun openNewsList(): Pair<SDKMainActivity, NewsFragment> {
        // build() validates the settings and then launches the main screen, whose intent started()
        // picks up.
        SDKConfig.loadWith(host).setColors(SDKColors()).build()
        val main = Robolectric.buildActivity(SDKMainActivity::class.java, started()).setup().get()
        // The list fragment is looked up by the "news" tag the main screen adds it under.
        val news = main.supportFragmentManager.findFragmentByTag("news") as NewsFragment
        // Waits until the first page has been fetched from the server.
        waitFor("news") { news.newsAdapter.items.isNotEmpty() }
        return main to news
    }

    private fun titles(news: NewsFragment) = news.newsAdapter.items.map { it.title }

    @Test
    fun openingTheSdkShowsTheNewestNews() {
        val (main, news) = openNewsList()
        // Three items are shown out of a total of 5 that the server reports.
        assertEquals(listOf("Biocarburanti, accordo europeo", "Borsa di Milano positiva", "Nuova rete di ricarica in autostrada"), titles(news))
        assertEquals(5, news.newsAdapter.total)

        val list = news.binding.recyclerView
        // Measuring and laying out at 1080x1920 makes the RecyclerView create its rows, which the
        // tap needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        StartTest.tap(list.getChildAt(0))
        // The row opens the detail screen for a result, so its intent is read from the
        // started-for-result record.
        val detail = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(NewsDetailActivity::class.java.name, detail.component!!.className)
    }

    @Test
    fun aLinkToASelectionArticleOpensTheSelectionTab() {
        // The SDK's settings give every section, whose start tab is news; the link names an article
        // of the selection (nothing in the app passes a link yet, so the test adds it to the screen's start).
        SDKConfig.loadWith(host).setColors(SDKColors()).build()
        // The link's middle part names the selection section, so the main screen should open on
        // that tab instead of the news tab.
        val intent = started().putExtra("MainActivity.DATA_KEY", Uri.parse("agi:agiselection:2001"))
        val main = Robolectric.buildActivity(SDKMainActivity::class.java, intent).setup().get()
        assertEquals(R.id.agi_select, main.binding.bottomNav.selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentByTag("agi_select")!!.isVisible)
    }

    @Test
    fun articleFromAPushOpensAndItsTagFiltersTheNews() {
        // A push content id makes the SDK start the detail screen directly instead of the main
        // screen.
        SDKConfig.loadWith(host).setColors(SDKColors()).setPushContent("agi:sur:1003").build()
        val intent = started()
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        // The detail screen is started with this flag, and its activity result is what the tag
        // step below reads.
        intent.putExtra("NewsDetailActivity.HAS_CALLBACK", true)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val web = detail.findViewById<WebView>(R.id.web_view)

        // The viewer package is downloaded and unpacked, then its page is loaded
        waitFor("viewer page") { shadowOf(web).lastLoadedUrl?.endsWith("digital-article/index.html") == true }
        // Robolectric's WebView never finishes a load by itself, so the page-finished callback is
        // fired by hand; the article is then fetched and passed to the page through
        // window.callFunction.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        waitFor("article") { detail.newsItem?.title == "Borsa di Milano positiva" }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.startsWith("window.callFunction("))
        assertEquals("agi:sur:1003", detail.newsItem!!.id)

        // A tag tapped in the page goes back to the news list, which reloads filtered by it
        (shadowOf(web).getJavascriptInterface("Android") as JsBridge).postMessage("""{"action":"tags","data":{"tag":"mercati"}}""")
        // Posting the tags action through the JavaScript bridge makes the detail screen finish
        // with a result.
        waitFor("result") { detail.isFinishing }
        val result = shadowOf(detail).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // The result's status extra says a tag was chosen.
        assertEquals(NewsItemExtra.TAG, result.getSerializableExtra("NewsDetailActivity.NEWS_STATUS_EXTRA_KEY"))

        // A fresh main screen is opened so its news list can receive that result.
        val (main, news) = openNewsList()
        news.binding.recyclerView.findViewHolderForAdapterPosition(0)
        // Opening a detail records a request for a result, which receiveResult then answers with
        // the tag result; the list reloads filtered by the tag "mercati".
        news.openNewsDetail(news.newsAdapter.items[0])
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result)
        // Waits for both the two filtered items and the hidden progress bar, so the list is final
        // before it is checked.
        waitFor("filtered news") { news.newsAdapter.items.size == 2 && !news.binding.progressBar.root.isShown }
        assertEquals(listOf("Borsa di Milano positiva", "Petrolio in rialzo a Londra"), titles(news))
    }

    /**
     * Launches the detail screen for an article id through push content and waits until the viewer
     * page is loaded, firing its finished callback by hand.
     */
    private fun openArticle(id: String): Pair<NewsDetailActivity, WebView> {
        SDKConfig.loadWith(host).setColors(SDKColors()).setPushContent(id).build()
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, started()).setup().get()
        val web = detail.findViewById<WebView>(R.id.web_view)!!
        waitFor("viewer page") { shadowOf(web).lastLoadedUrl?.endsWith("digital-article/index.html") == true }
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        return detail to web
    }

    @Test
    fun anArticleReadOnceOpensOfflineAndAnotherReportsTheError() {
        val (online, _) = openArticle("agi:sur:1003")
        waitFor("article") { online.newsItem?.title == "Borsa di Milano positiva" }
        var saved = false
        // The offline copy is written asynchronously, so the lookup is repeated inside the wait
        // until it finds the row.
        waitFor("offline copy") {
            online.mainViewModel.getOfflineItem("agi:sur:1003", { saved = true }, {})
            saved
        }

        NewsTestSupport.stopServer()
        // With the server stopped, the settings are set directly, listing only sur.
        SDKParams.settings = Settings(sections = listOf("sur"))
        val (offline, web) = openArticle("agi:sur:1003")
        waitFor("offline article") { offline.newsItem?.title == "Borsa di Milano positiva" }
        // The page receives the saved JSON, whose article text is checked here.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("Il listino chiude in rialzo"))

        // Article 1002 was never read, so offline there is no copy: an error dialog shows and no
        // item is set.
        val (missing, _) = openArticle("agi:sur:1002")
        waitFor("error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(null, missing.newsItem?.title)
    }
}
