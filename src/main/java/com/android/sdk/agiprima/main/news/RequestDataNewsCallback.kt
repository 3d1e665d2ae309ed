/*
 * Passes a news request's JSON payload to the fragment presenter's handleNews method.
 */
package com.android.sdk.agiprima.main.news

import org.json.JSONObject

class RequestDataNewsCallback(private val fragment: NewsFragment) : (JSONObject) -> Unit {
    override fun invoke(payload: JSONObject) {
        fragment.presenter.handleNews(payload)
    }
}
