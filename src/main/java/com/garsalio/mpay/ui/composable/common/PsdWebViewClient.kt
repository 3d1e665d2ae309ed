/*
 * Forwards WebView page events to the callbacks held in the shared WebViewUiModel state. Each
 * event reads the state's current value, so a model swapped into the state is used from then on.
 * Navigation to the configured PSD2 payment URL is not loaded: it calls onBack instead.
 */
package com.garsalio.mpay.ui.composable.common

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.payment.ui.WebViewUiModel
import com.garsalio.mpay.utility.AppConfig

class PsdWebViewClient(
    private val webViewState: MutableState<WebViewUiModel>,
    private val onBack: () -> Unit
): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewState.value.onPageFinished.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewState.value.onPageStarted.invoke()
    }

    override fun onReceivedError(webview: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(webview, request, error)
        // Only main-frame failures reach onError; a failed image or script leaves the page as it
        // is.
        if (request.isForMainFrame) {
            webViewState.value.onError.invoke()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true stops the WebView from loading this URL. A null request turns into the
        // string "null" here, so it falls through to the default.
        return if (request?.url.toString() == AppConfig.psd2PaymentUrl) {
            onBack()
            true
        } else super.shouldOverrideUrlLoading(view, request)
    }
}
