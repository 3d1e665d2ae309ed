package com.android.sdk.agiprima.api.viewmodels

import okhttp3.b0_2
import org.json.JSONException
import org.json.JSONObject
import retrofit2.t_2

/**
 * When f() holds and b() is exactly 204, the listener gets a fixed "ok" object.
 */
internal class DisablePushResponseHandler(private val listener: (JSONObject) -> Unit) : (t_2<b0_2>) -> Unit {

    override fun invoke(it: t_2<b0_2>) {

        if (it.f() && it.b() == 204) {

            val response = JSONObject().put("response","ok")
            listener(response)
            return
        }

        // With no body, or a body that is not JSON, the listener is never called.
        it.d()?.b()?.readText()?.let {

            try {

                val responseJSON = JSONObject(it)
                listener(responseJSON)
                return
            } catch (e: JSONException) {

                // The body is not valid JSON; only the stack trace is printed.
                e.printStackTrace()
            }
        }
    }
}
