/*
 * Sends the given JSON through BasePresenter.sendRequest, with a WebEventResultCallback that later
 * loads more items from that same JSON.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.main.base.BasePresenter
import org.json.JSONObject

internal class WebEventResultHandler(
    private val presenter: NewsDetailPresenter,
    private val view: NewsDetailView
) : (JSONObject) -> Unit {

    override fun invoke(result: JSONObject) {
        BasePresenter.sendRequest(presenter, result, WebEventResultCallback(view, result))
    }
}
