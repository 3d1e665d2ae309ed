/*
 * Shows the error dialog for a failed article fetch: an offline-unavailable notice when the
 * result's error object has code "103", otherwise the message given at construction.
 */
package com.android.sdk.agiprima.main.newsDetail

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.main.base.BaseActivity
import org.json.JSONObject

internal class NewsItemErrorFallback(
    private val result: JSONObject,
    private val view: NewsDetailView,
    private val presenter: NewsDetailPresenter,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        // Each getJSONObject call throws if "error" is present but is not an object.
        if (result.has("error") && result.getJSONObject("error").length() > 0 &&
            result.getJSONObject("error").has("code") &&
            result.getJSONObject("error").getString("code") == "103")
        {
            (view as BaseActivity<*, *>).showErrorDialog(true, presenter.context.getString(R.string.info_article_not_available_offline))
        } else {
            (view as BaseActivity<*, *>).showErrorDialog(true, message)
        }
    }
}
