/*
 * Checks how the news layer turns failures and server replies into JSON results, against a local
 * news server that is started before and stopped after each test. parseError and parseResponse map
 * exceptions and HTTP replies to objects whose error.code names the case. ApiUtils and the view
 * models answer through callbacks; each test polls with waitFor, which runs the main looper until
 * the callback has set a local variable. The last test hands crafted JSON replies to
 * BasePresenter's static handlers with a recording view, so the order of recorded calls shows
 * which branch each reply took.
 */
package com.android.sdk.agiprima

import androidx.fragment.app.FragmentActivity
import com.android.sdk.agiprima.NewsTestSupport.waitFor
import com.android.sdk.agiprima.api.viewmodels.AgiSelectModel
import com.android.sdk.agiprima.api.viewmodels.AuthViewModel
import com.android.sdk.agiprima.listeners.FailedException
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.main.base.BaseView
import com.android.sdk.agiprima.models.Settings
import com.android.sdk.agiprima.sdk.ApiUtils
import com.android.sdk.agiprima.sdk.SDKParams
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class NewsApiErrorsTest {
    /**
     * The Robolectric application, used as the context of every view model built here.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Starting the server also resets SDKParams.key to the default key and clears the cached
        // settings, so the wrong key set in one test does not carry into the next.
        NewsTestSupport.startServer()
    }

    /**
     * Stops the server even after a failed test, so the next test can start its own server on the
     * same fixed port.
     */
    @After
    fun stop() = NewsTestSupport.stopServer()

    @Test
    fun failuresBecomeErrorCodes() {
        val model = AuthViewModel(app)
        // parseError wraps each failure as {error:{code}}: per these checks, FailedException gives
        // 102, UnknownHostException 103 and any other exception 100.
        assertEquals("102", model.parseError(FailedException("expired")).getJSONObject("error").getString("code"))
        assertEquals("103", model.parseError(UnknownHostException()).getJSONObject("error").getString("code"))
        assertEquals("100", model.parseError(IllegalStateException()).getJSONObject("error").getString("code"))

        // A successful reply whose body is not JSON, such as "<html>", becomes code 101 instead of
        // an exception.
        val notJson = model.parseResponse(Response.success("<html>".toResponseBody()), "t")
        assertEquals("101", notJson.getJSONObject("error").getString("code"))
        // An error reply keeps its HTTP status as responseCode beside the error object parsed from
        // its body, here 404 with code 100.
        val notFound = model.parseResponse(Response.error<Any>(404, """{"error":{"code":"100"}}""".toResponseBody()), "t")
        assertEquals(404, notFound.getInt("responseCode"))
        assertEquals("100", notFound.getJSONObject("error").getString("code"))
    }

    @Test
    fun settingsAreValidatedWithTheSdkKey() {
        // ApiUtils takes an activity, so a fully set-up FragmentActivity is built for it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var settings: Settings? = null
        // With the default key, validation succeeds and hands over settings listing three sections
        // in the server's order.
        ApiUtils(activity).validateSettings({ settings = it }, { throw AssertionError(it) })
        waitFor("settings") { settings != null }
        assertEquals(listOf("sur", "agiselection", "myagi"), settings!!.sections)

        // A key the server does not accept sends the error callback a message text, "SDK key non
        // valida.", instead of settings.
        SDKParams.key = "wrong-key"
        var error: String? = null
        ApiUtils(activity).validateSettings({ throw AssertionError("accepted") }, { error = it })
        waitFor("error") { error != null }
        assertEquals("SDK key non valida.", error)
    }

    @Test
    fun tickerIsCappedAndPushIsSwitched() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var titles: List<String?>? = null
        // Asks for at most 2 ticker items of section sur, so exactly two titles come back, in the
        // server's order.
        ApiUtils(activity).getTicker("sur", 2, { titles = it?.map { hit -> hit.title } }, { throw AssertionError(it) })
        waitFor("ticker") { titles != null }
        assertEquals(listOf("Biocarburanti, accordo europeo", "Borsa di Milano positiva"), titles)

        val model = AuthViewModel(app)
        var enabled: JSONObject? = null
        // A registration with token, bundle_id and platform is answered with response "ok".
        model.enablePush("""{"token":"t1","bundle_id":"b","platform":"gcm"}""") { enabled = it }
        waitFor("enable") { enabled != null }
        assertEquals("ok", enabled!!.getString("response"))
        var refused: JSONObject? = null
        // With only a token the callback still gets a JSONObject, now with error code k1002 and no
        // response.
        model.enablePush("""{"token":"t1"}""") { refused = it }
        waitFor("refused") { refused != null }
        assertEquals("k1002", refused!!.getJSONObject("error").getString("code"))
        var disabled: JSONObject? = null
        // disablePush takes no payload and is answered "ok" as well.
        model.disablePush { disabled = it }
        waitFor("disable") { disabled != null }
        assertEquals("ok", disabled!!.getString("response"))
    }

    @Test
    fun articlePackageIsFetchedOnceAndKeptWhenOffline() {
        // Sets up Paper's key-value storage before AgiSelectModel is built.
        io.paperdb.Paper.init(app)
        val model = AgiSelectModel(app)
        val url = app.getString(R.string.article_package_url)
        var first: JSONObject? = null
        // checkHead downloads the package at that URL and unpacks it under
        // cacheDir/offline/digital-article; its result names that folder in data.response.
        model.checkHead(url) { first = it }
        waitFor("download") { first != null }
        assertEquals("digital-article", first!!.getJSONObject("data").getString("response"))
        assertTrue(java.io.File(app.cacheDir, "offline/digital-article/index.html").isFile)

        // With the server down, the same call still answers with the folder name, taken from the
        // unpacked copy.
        NewsTestSupport.stopServer()
        var offline: JSONObject? = null
        model.checkHead(url) { offline = it }
        waitFor("offline") { offline != null }
        assertEquals("digital-article", offline!!.getJSONObject("data").getString("response"))

        // Deleting the unpacked copy while offline leaves nothing to fall back on, so the result
        // carries an error code.
        java.io.File(app.cacheDir, "offline").deleteRecursively()
        var missing: JSONObject? = null
        model.checkHead(url) { missing = it }
        waitFor("missing") { missing != null }
        assertTrue(missing!!.getJSONObject("error").has("code"))
    }

    @Test
    fun presenterRoutesErrorsBySessionAndCode() {
        // Each view call and handler callback appends a marker, so the final list records which
        // branch each reply took and in what order.
        val calls = mutableListOf<String>()
        val view = object : BaseView {
            override fun showMessage(resMessage: Int) { calls += "message" }
            override fun showErrorDialog(finishOnClose: Boolean, message: String) { calls += "dialog:$message" }
            override fun hideProgress() { calls += "hide" }
            override fun finish() { calls += "finish" }
        }
        // An empty subclass is enough to build a presenter and attach the recording view.
        val presenter = object : BasePresenter<BaseView>(app) {}
        presenter.attachView(view)
        // Builds a reply of the form {error:{code}}.
        fun error(code: String) = JSONObject().put("error", JSONObject().put("code", code))

        BasePresenter.handleSuccessResponse(false, error("102"), presenter, false, { calls += "data" }, false, view)
        BasePresenter.handleSuccessResponse(true, error("p1000"), presenter, false, { calls += "data" }, false, view)
        BasePresenter.handleSuccessResponse(false, JSONObject().put("responseCode", 401), presenter, false, { calls += "data" }, false, view)
        BasePresenter.handleSuccessResponse(false, JSONObject().put("Message", "m"), presenter, false, { calls += "data" }, false, view)
        BasePresenter.handleErrorResponse(false, error("k1001"), { calls += "error:$it" }, { calls += "data" }, false, view)
        BasePresenter.handleErrorResponse(false, JSONObject().put("data", JSONObject().put("a", 1)), { calls += "error" }, { calls += "data" }, false, view)
        // Traced line by line: 102 without a session gives hide then finish; p1000 with a session
        // and a bare 401 status each give only hide; a Message field gives hide and a dialog with
        // its text; k1001 in the error handler gives hide and the SDK-key message to the error
        // callback; a reply with data and no error reaches the data callback alone.
        assertEquals(listOf("hide", "finish", "hide", "hide", "hide", "dialog:m", "hide", "error:SDK key non valida.", "data"), calls)
    }
}
