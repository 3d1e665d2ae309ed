/*
 * Stores a fetched article result on the presenter, parses it into a Hit, shows that Hit in the
 * activity and saves it for offline use.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.utils.HitParser
import org.json.JSONObject

internal class NewsItemResultApplied(
    private val presenter: NewsDetailPresenter,
    private val result: JSONObject,
    private val view: NewsDetailView
) : (JSONObject) -> Unit {

    /**
     * The callback argument is not read; all work uses the result captured at construction.
     */
    override fun invoke(it: JSONObject) {
        presenter.lastResult = result

        (view as NewsDetailActivity).hideProgress()

        val model = HitParser.parseHit(result.toString())

        (view as NewsDetailActivity).newsItem = model
        (view as NewsDetailActivity).updateFavoriteIcon()
        (view as NewsDetailActivity).loadDigitalArticle(model, result)

        // Related items are requested only when the parsed id is non-null, while the offline save
        // below runs either way.
        if (model.id != null) {
            (view as NewsDetailActivity).mainViewModel
                .getRelatedJson(model.id!!, NewsItemFetchedListener(presenter, model)) }

        (view as NewsDetailActivity).mainViewModel
            .insertOrUpdateOffline(model, result.toString())
    }
}
