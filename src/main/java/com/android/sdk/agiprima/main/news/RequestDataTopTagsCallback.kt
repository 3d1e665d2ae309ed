/*
 * Forwards a top-tags JSON payload to the fragment presenter's handleTopTags method.
 */
package com.android.sdk.agiprima.main.news

import org.json.JSONObject

class RequestDataTopTagsCallback(private val fragment: NewsFragment) : (JSONObject) -> Unit {
    override fun invoke(payload: JSONObject) {
        fragment.presenter.handleTopTags(payload)
    }
}
