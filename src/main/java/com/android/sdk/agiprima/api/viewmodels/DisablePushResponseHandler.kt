package com.android.sdk.agiprima.api.viewmodels

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * When the reply is successful and its code is exactly 204, the listener gets a fixed "ok" object.
 */
internal class DisablePushResponseHandler(private val listener: (JSONObject) -> Unit) : (Response<ResponseBody>) -> Unit {

    override fun invoke(it: Response<ResponseBody>) {

        if (it.isSuccessful && it.code() == 204) {

            val response = JSONObject().put("response","ok")
            listener(response)
            return
        }

        // With no body, the listener is never called.
        it.errorBody()?.charStream()?.readText()?.let {

            try {

                val responseJSON = JSONObject(it)
                listener(responseJSON)
                return
            } catch (e: JSONException) {

                // The body is not valid JSON; the listener gets a parsing error object.
                e.printStackTrace()
                listener(JSONObject().put("error", JSONObject().put("message", "Json parsing error").put("code", "101")))
            }
        }
    }
}
