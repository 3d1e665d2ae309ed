/*
 * Robolectric tests of two shared UI pieces: the error-transaction composable, checked for its
 * three texts and for its button running the model's action exactly once, and PsdWebViewClient,
 * checked for which URLs it takes over. The rule chain registers ComponentActivity with the shadow
 * package manager before the compose rule launches its host activity, so that order must stay.
 */
package com.garsalio.mpay.ui.composable

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.payment.ui.WebViewUiModel
import app.ui.model.ErrorTransactionUiModel
import com.garsalio.enilive.R
import com.garsalio.mpay.ui.composable.common.PsdWebViewClient
import com.garsalio.mpay.ui.composable.common.showErrorTransaction
import com.garsalio.mpay.utility.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Composables and web clients of ui/composable/common that the checkout and receipt screens use. */
@RunWith(RobolectricTestRunner::class)
class CommonComposablesTest {
    /**
     * Not annotated itself; it only takes effect as the inner rule of the chain below, so it
     * starts after the activity has been registered.
     */
    private val compose = createComposeRule()

    /** The rule hosts the content in a ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Runs before the compose rule starts; the IfNotPresent variant leaves an existing entry
        // as it is, so the step can run before every test.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun errorTransactionShowsTheErrorAndItsButtonActs() {
        // A counter rather than a boolean, so a second invocation of the action would show as 2
        // and fail the check for exactly 1.
        var closed = 0
        compose.setContent {
            showErrorTransaction(ErrorTransactionUiModel(R.drawable.ds_alert_error, "Transazione annullata",
                "Nessun addebito", "Chiudi") { closed++ })
        }
        compose.onNodeWithText("Transazione annullata").assertExists()
        compose.onNodeWithText("Nessun addebito").assertExists()
        compose.onNodeWithText("Chiudi").performClick()
        assertEquals(1, closed)
    }

    /**
     * A minimal top-level GET request; only the URL differs between the requests built here, and
     * the other members just satisfy the interface.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun psdReturnAddressEndsThePaymentPageInsteadOfLoading() {
        var backs = 0
        // The lambda is the client's way out of the payment page; backs counts how often the
        // client invokes it.
        val client = PsdWebViewClient(mutableStateOf(WebViewUiModel())) { backs++ }
        val view = WebView(ApplicationProvider.getApplicationContext())

        // An ordinary external page: false lets the WebView load it, and the callback is not run,
        // so backs stays 0.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://bank.example.com/3ds")))
        assertEquals(0, backs)
        // The configured return address: true stops the load, and the callback runs once, so backs
        // goes from 0 to 1.
        assertTrue(client.shouldOverrideUrlLoading(view, request(AppConfig.psd2PaymentUrl)))
        assertEquals(1, backs)
    }
}
