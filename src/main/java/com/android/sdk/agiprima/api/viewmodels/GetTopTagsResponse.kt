/*
 * Response callback that passes the raw Retrofit response to the view model's parseResponse,
 * labelled getTopTags, and forwards the resulting JSON object to the listener.
 */
package com.android.sdk.agiprima.api.viewmodels

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal class GetTopTagsResponse(
    private val listener: (JSONObject) -> Unit, private val viewModel: MainViewModel): Function1<Response<ResponseBody>, Unit> {
    override operator fun invoke(it: Response<ResponseBody>) { listener(viewModel.parseResponse(it, "getTopTags")) }
}
