package com.android.sdk.agiprima.views

import android.webkit.JavascriptInterface
import org.json.JSONObject

/** Added to a WebView as "Android": a page calls Android.postMessage(json string). */
class JsBridge(private val handler: JsMessageHandler) {
    @JavascriptInterface
    fun postMessage(message: String) {
        handler.onJsMessage(JSONObject(message))
    }
}
