/*
 * Forwards WebView page events to callbacks held in the shared WebViewUiModel and intercepts
 * "enipay:" links. The model's value is read at each event, so replacing it redirects later events
 * to the new callbacks.
 */
package com.garsalio.mpay.ui.composable.common

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.payment.ui.WebViewUiModel

class EnrollWebViewClient(
    private val webViewUiModel: MutableState<WebViewUiModel>,
    private val onHandleEnipayUrl: (String) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewUiModel.value.onPageFinished.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewUiModel.value.onPageStarted.invoke()
    }

    override fun onReceivedError(
        webview: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(webview, request, error)
        // Only main-frame failures call onError; errors loading sub-resources such as images or
        // scripts are ignored here.
        if (request.isForMainFrame) {
            webViewUiModel.value.onError.invoke()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request yields the string "null", which fails the prefix check and falls through
        // to the default handling.
        val url = request?.url.toString()
        if (url.startsWith("enipay:")) {
            onHandleEnipayUrl(url)
            // Returning true stops the WebView from navigating to the enipay: URL, leaving it on
            // the current page while the callback handles it.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

}
