/*
 * Forwards a news-count JSON payload to the fragment presenter's handleNewsCount method.
 */
package com.android.sdk.agiprima.main.news

import org.json.JSONObject

class NewsCountCallback(private val fragment: NewsFragment) : (JSONObject) -> Unit {
    override fun invoke(payload: JSONObject) {
        fragment.presenter.handleNewsCount(payload)
    }
}
