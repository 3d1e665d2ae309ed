/*
 * On any response, loads more items from the captured result; the response argument itself is not
 * read.
 */
package com.android.sdk.agiprima.main.newsDetail

import org.json.JSONObject

internal class WebEventResultCallback(
    private val view: NewsDetailView,
    private val result: JSONObject) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        (view as NewsDetailActivity).loadMoreItems(result)
    }
}
