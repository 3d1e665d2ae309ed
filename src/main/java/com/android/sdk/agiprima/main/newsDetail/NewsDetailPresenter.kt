package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.enums.NewsItemExtra
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.models.Hit
import org.json.JSONObject

class NewsDetailPresenter(context: NewsDetailActivity): BasePresenter(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var tagsEnabled = false

    var lastResult = JSONObject()

	fun handleFileResult(result: JSONObject) {
		// View callbacks run only while a view is attached. Results arriving after detach are
		// dropped.
		ifViewAttached { view ->
			apihelper(result, false, onFileSuccess = { result ->
				(view as NewsDetailActivity).notifyFetchSuccess(result)
			}, onFileSuccessError = { statusCode ->
				(view as NewsDetailActivity).notifyFetchError(statusCode)
			})
		}
	}

	fun handleArticleResult(hit: Hit, result: JSONObject) {
		ifViewAttached { view ->
			if (result.has("data") && result.getJSONObject("data").length() > 0) {
				// Show the retrieved article
				(view as NewsDetailActivity).showNewsItem(hit, result)
			}
		}
	}

	fun handleNewsItemResult(hit: Hit, result: JSONObject) {
		ifViewAttached { view ->
			apihelper(result, false, onFileSuccess = { response ->
				lastResult = result
				(view as NewsDetailActivity).notifyFetchSuccess(response)
			}, onFileSuccessError = { statusCode ->
				lastResult = result
				// Fall back to the offline copy of the item
				handleOffline(hit) {
					(view as NewsDetailActivity).notifyFetchError(statusCode)
				}
			})
		}
	}

	/**
	 * Requires hit.id to be non-null, or the !! throws. onError runs only when the offline load
	 * also fails.
	 */
	fun handleOffline(hit: Hit, onError: () -> Unit) {
		ifViewAttached { view ->
			val id = hit.id!!
			(view as NewsDetailActivity).loadOfflineArticle(id, { result ->
				lastResult = result
				view.notifyFetchSuccess(result)
			}, {
				onError()
			})
		}
	}

	fun handleWebEvents(jsonObject: JSONObject) {
		ifViewAttached { view ->
			val action = jsonObject.getString("action")
			val actionData = jsonObject.getJSONObject("data")
			if (tagsEnabled && jsonObject.has("data") && jsonObject.getJSONObject("data").has("tag")) {
				// Tags are reported only while tagsEnabled is set. This runs independently of the
				// load branches below.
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
				(view as NewsDetailActivity).getRelatedArticleList("agi:sur:${actionData.getString("kpm3id")}") { result ->
					view.notifyRelatedItemsSuccess(result)
				}
			} else if (action == "loadArticle" && jsonObject.has("data") && jsonObject.getJSONObject("data").has("kpm3id")) {
				val keywordType = jsonObject.getJSONObject("data").getString("type")
				val kpm3Id = jsonObject.getJSONObject("data").getString("kpm3id")
				// For example, type "take" with kpm3id "123" gives "agi:sur:123". Any other type
				// gives "agi:agiselection:123".
				val articleID = if (keywordType == "take") "agi:sur:${kpm3Id}" else "agi:agiselection:${kpm3Id}"
				// Fetch article with kpm3Id = articleID
				(view as NewsDetailActivity).getArticleItem(articleID) { result ->
					if (result.has("data") && result.getJSONObject("data").length() > 0) {
						// Populate news detail page with retrieved data
						view.openLoadedArticle(result, keywordType)
					}
				}
			}
		}
	}
}
