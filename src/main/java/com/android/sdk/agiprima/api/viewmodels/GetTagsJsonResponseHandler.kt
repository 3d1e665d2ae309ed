/*
 * Passes each tags response through the view model's parseResponse, labelled "getTagsJson", and
 * hands the resulting JSON to the listener.
 */
package com.android.sdk.agiprima.api.viewmodels

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal class GetTagsJsonResponseHandler(
    private val listener: (JSONObject) -> Unit,
    private val viewModel: AgiSelectModel
) : (Response<ResponseBody>) -> Unit {
    override fun invoke(response: Response<ResponseBody>) {
        listener(viewModel.parseResponse(response, "getTagsJson"))
    }
}
