/*
 * Sends a web event's JSON through BasePresenter.sendRequest and hands the response to a
 * WebEventHitParser, which reads the shared id holder only when that response arrives.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.main.base.BasePresenter
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class WebEventDataHandler(
    private val presenter: NewsDetailPresenter,
    private val id: Ref.ObjectRef<String?>,
    private val type: String,
    private val view: NewsDetailView
) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        BasePresenter.sendRequest(presenter, it, WebEventHitParser(id, type, view))
    }
}
