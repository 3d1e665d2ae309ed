/*
 * Turns an SDK-settings reply into JSON through the owner's parseResponse, tagged
 * "getSdkSettings", and passes that JSON to the listener.
 */
package com.android.sdk.agiprima.api.viewmodels

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

internal class GetSdkSettingsResponseHandler(private val listener: (JSONObject) -> Unit, private val owner: AuthViewModel) : (Response<ResponseBody>) -> Unit {

    override fun invoke(it: Response<ResponseBody>) {

        listener(owner.parseResponse(it,"getSdkSettings"))
    }
}
