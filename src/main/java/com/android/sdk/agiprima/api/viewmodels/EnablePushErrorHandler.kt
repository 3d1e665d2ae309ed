/*
 * Hands the listener the JSON that the owner's parseError builds from an enable-push failure.
 */
package com.android.sdk.agiprima.api.viewmodels

import org.json.JSONObject

internal class EnablePushErrorHandler(private val listener: (JSONObject) -> Unit, private val owner:AuthViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {

        listener(owner.parseError(it))
    }
}
