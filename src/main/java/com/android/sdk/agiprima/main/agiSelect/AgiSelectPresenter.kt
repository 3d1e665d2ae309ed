/*
 * Drives the tag-selection screen from JSON results. loadData fetches the tag list, and loadTags
 * parses its items into TagInfo objects with zip urls, shows them and caches the raw JSON.
 * handleAssetResult either builds the view pager or hides progress. A failed fetch falls back to
 * the cached JSON, which goes through loadTags again.
 */
package com.android.sdk.agiprima.main.agiSelect

import android.content.Context
import com.android.sdk.agiprima.AgiUrls
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.database.offlineNews.OfflineNews
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.models.TagInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class AgiSelectPresenter(context: Context) : BasePresenter<AgiSelectView>(context) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /* download asset result
    * */

    fun handleAssetResult(result: JSONObject) {
        ifViewAttached { view -> processAssetResult(result, view as AgiSelectView) }
    }

    private fun processAssetResult(result: JSONObject, view: AgiSelectView) {
        // A response whose data object has no response key counts as nothing to show, so progress
        // is hidden and no pager is built.
        request(
            result,
            false,
            false,
            onError = { message ->
                (view as BaseFragment<*, *>).showErrorDialog(true, context.getString(R.string.error_downloading_resource))
            },
            onSuccess = {
                if (it.getJSONObject("data").has("response")) {
                    (view as AgiSelectFragment).setupViewPager()
                } else {
                    (view as BaseFragment<*, *>).hideProgress()
                }
            },
        )
    }


    /* Get tags
    * */

    fun loadTags(result: JSONObject) {
        ifViewAttached { view -> loadTagsResult(result, view as AgiSelectView) }
    }

    private fun loadTagsResult(result: JSONObject, view: AgiSelectView) {
        if (result.has("items")) {
            // getString hands the items array back as text for Gson, and the TypeToken keeps the
            // element type as List<TagInfo>.
            val items: List<TagInfo> = Gson().fromJson(
                result.getString("items"),
                object : TypeToken<List<TagInfo>>() {}.type
            )
            // each tag's zip file lives under the base download url
            items.map { it.fileUrl = AgiUrls.zipBaseUrl() + it.zipFileName }
            (view as AgiSelectFragment).updateTags(items.toMutableList())
            // The whole result is cached under AGI_SELECT_TAGS, the same key that the offline
            // fallback in requestData reads back.
            view.saveOfflineNews(OfflineNews("AGI_SELECT_TAGS", result.toString()))
        }
    }

    /* load data
    * */

    fun loadData() {
        ifViewAttached { view -> requestData(view as AgiSelectView) }
    }

    private fun requestData(view: AgiSelectView) {
        (view as AgiSelectFragment).showLoading()
        // The current time as the b parameter makes each url distinct, as in ?b=<millis>, so an
        // earlier response is not reused.
        view.fetchData("${AgiUrls.agiSelectUrl()}?b=${System.currentTimeMillis()}") { result ->
            request(
                result,
                true,
                false,
                onError = { message ->
                    view.loadOfflineItem("AGI_SELECT_TAGS", {
                        val jsonString = it.json
                        // When parseJson yields null, the cached entry is ignored and no error
                        // dialog appears.
                        val response = parseJson(jsonString)
                        if (response != null) {
                            loadTags(response)
                        }
                    }, { view.showErrorDialog(false, message) })
                },
                onSuccess = {
                    if (result.has("items") && !result.isNull("items")) {
                        // The isNull check adds to loadTags' own has check, so an explicit null
                        // items value never reaches it.
                        loadTags(result)
                    }
                },
            )
        }
    }
}
