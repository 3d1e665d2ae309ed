/*
 * Routes JSON results and web page events of the news detail screen to its activity, casting the
 * attached view to NewsDetailActivity. Results go through the inherited request with a success
 * handler object and an error handler object. Web events are dispatched on their action string,
 * and tagsEnabled gates the tag notifications.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.enums.NewsItemExtra
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.models.Hit
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class NewsDetailPresenter(context: NewsDetailActivity): BasePresenter<NewsDetailView>(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * When false, handleWebEvents ignores tags, but article loads still run.
     */
    var tagsEnabled = false

    var lastResult = JSONObject()

	fun handleFileResult(result: JSONObject) {
		ifViewAttached { view ->
			request(result, false, false, HandleFileResultSuccess(this, view), HandleFileResultError(view, this))
		}
	}

	fun handleNewsItemResult(hit: Hit, result: JSONObject) {
		ifViewAttached { view ->
			// On failure the offline copy of the item is shown instead, when there is one
			request(result, false, false, NewsItemResultApplied(this, result, view), NewsItemErrorHandler(this, hit, result, view))
		}
	}

	/**
	 * The related items of hit, handed to the article page.
	 */
	fun handleNewsItem(hit: Hit, result: JSONObject) {
		// A missing or empty data object does nothing; a data value that is not an object makes
		// getJSONObject throw JSONException.
		ifViewAttached { view ->
			if (result.has("data") && result.getJSONObject("data").length() > 0) {
				(view as NewsDetailActivity).loadRelatedArticle(hit, result)
			}
		}
	}

	fun handleOffline(hit: Hit, onError: () -> Unit) {
		ifViewAttached { view ->
			val id = hit.id!!
			(view as NewsDetailActivity).loadOfflineItem(id, OfflineNewsApplied(view, this), OfflineErrorCallback(onError))
		}
	}

	fun handleWebEvents(jsonObject: JSONObject) {
		ifViewAttached { view ->
			val action = jsonObject.getString("action")
			val actionData = jsonObject.optJSONObject("data") ?: JSONObject()
			// The tag block runs apart from the action branches below, so a loadArticle event that
			// carries a tag both notifies and fetches.
			if (tagsEnabled && jsonObject.has("data") && jsonObject.getJSONObject("data").has("tag")) {
				// Example: content_tags with data {tag: x} notifies CONTENT_TAG with x; any other
				// action that has a tag notifies TAG.
				val itemType = if (action == "content_tags") {
					NewsItemExtra.CONTENT_TAG
				} else {
					NewsItemExtra.TAG
				}
				val tag = actionData.getString("tag")
				(view as NewsDetailActivity).notifyItemStatus(itemType, tag)
			}
			if (action == "loadMoreArticles" && jsonObject.has("data") && jsonObject.getJSONObject("data").has("kpm3id")) {
				// Load more related articles
				(view as NewsDetailActivity).fetchRelatedNews("agi:sur:${actionData.getString("kpm3id")}", WebEventResultHandler(this, view))
			} else if (action == "loadArticle" && jsonObject.has("data") && jsonObject.getJSONObject("data").has("kpm3id")) {
				// Only kpm3id is checked above, so a missing type throws JSONException here.
				val keywordType = jsonObject.getJSONObject("data").getString("type")
				val kpm3Id = jsonObject.getJSONObject("data").getString("kpm3id")
				val articleID = Ref.ObjectRef<String?>().apply {
					// Example: type take with kpm3id 42 gives agi:sur:42, the same prefix
					// loadMoreArticles uses; any other type gives agi:agiselection:42.
					element = if (keywordType == "take") "agi:sur:${kpm3Id}" else "agi:agiselection:${kpm3Id}"
				}
				// The article opens in a nested detail screen once it is fetched
				(view as NewsDetailActivity).fetchNews(articleID.element!!, WebEventDataHandler(this, articleID, keywordType, view))
			}
		}
	}
}
