/*
 * Turns an article-fetch error message into a call to presenter.handleOffline for the same Hit,
 * with a NewsItemErrorFallback built from the captured result, view and message.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.models.Hit
import org.json.JSONObject

internal class NewsItemErrorHandler(
    private val presenter: NewsDetailPresenter,
    private val hit: Hit,
    private val result: JSONObject,
    private val view: NewsDetailView
) : (String) -> Unit {

    override fun invoke(message: String) {
        presenter.handleOffline(hit, NewsItemErrorFallback(result, view, presenter, message))
    }
}
