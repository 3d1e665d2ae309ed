/*
 * Passes each fetched JSON result, together with the Hit captured at construction, to
 * presenter.handleNewsItem.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.models.Hit
import org.json.JSONObject

internal class NewsItemFetchedListener(
    private val presenter: NewsDetailPresenter,
    private val item: Hit
) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        presenter.handleNewsItem(item, it)
    }
}
