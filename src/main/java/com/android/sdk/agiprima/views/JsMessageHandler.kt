package com.android.sdk.agiprima.views

import org.json.JSONObject

/** Receives the messages a page posts through JsBridge. */
interface JsMessageHandler {
    fun onJsMessage(jsonObject: JSONObject)
}
