package com.android.sdk.agiprima.views

import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.sdk.agiprima.main.base.BaseActivity

/**
 * Runs onPageLoaded when a page has finished loading: after every page when everyPage is set,
 * otherwise after the first one only.
 */
open class CallbackWebViewClient(
    val activity: BaseActivity<*, *>,
    private val everyPage: Boolean,
    private val onPageLoaded: () -> Unit
) : WebViewClient() {
    private var loaded = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (everyPage || !loaded) {
            loaded = true
            onPageLoaded()
        }
    }
}
