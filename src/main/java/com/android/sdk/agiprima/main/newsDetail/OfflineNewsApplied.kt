/*
 * Shows a stored offline article: it hides progress, keeps the article's JSON as the presenter's
 * last result and loads the parsed Hit into the activity.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.utils.HitParser
import org.json.JSONObject

internal class OfflineNewsApplied(
    private val view: NewsDetailView,
    private val presenter: NewsDetailPresenter) : (OfflineNews) -> Unit {

    override fun invoke(newsOffline: OfflineNews) {
        (view as NewsDetailActivity).hideProgress()
        presenter.lastResult = JSONObject(newsOffline.json)
        val hit = HitParser.parseHit(newsOffline.json)
        // The favorite flag comes from the database row, not from the stored JSON.
        hit.isFavorite = newsOffline.favorite
        (view as NewsDetailActivity).newsItem = hit
        (view as NewsDetailActivity).updateFavoriteIcon()
        (view as NewsDetailActivity).loadDigitalArticle(hit, presenter.lastResult)
    }
}
