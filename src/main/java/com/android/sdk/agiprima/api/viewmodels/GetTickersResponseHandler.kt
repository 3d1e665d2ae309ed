package com.android.sdk.agiprima.api.viewmodels

import okhttp3.b0_2
import org.json.JSONObject
import retrofit2.t_2

/**
 * Every response, whatever its outcome, goes through owner.parseResponse with this call's tag.
 */
internal class GetTickersResponseHandler(private val listener: (JSONObject) -> Unit, private val owner: AuthViewModel) : (t_2<b0_2>) -> Unit {

    override fun invoke(it: t_2<b0_2>) {

        listener(owner.parseResponse(it,"getTickers"))
    }
}
