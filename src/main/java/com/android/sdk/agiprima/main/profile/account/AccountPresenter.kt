/*
 * Turns the JSON reply of a push enable or disable call into effects on the account screen. On
 * success it stores the new flag and refreshes the fragment; otherwise it shows an error.
 */
package com.android.sdk.agiprima.main.profile.account

import android.content.Context
import com.android.sdk.agiprima.main.base.BaseFragment
import com.android.sdk.agiprima.main.base.BasePresenter
import com.android.sdk.agiprima.prefs.PrefUtils
import org.json.JSONObject

class AccountPresenter(context: Context) : BasePresenter<AccountView>(context) {
    /**
     * The work goes through ifViewAttached, whose callback passes the AccountView into
     * handleResponse.
     */
    fun sendPushSettings(result: JSONObject, isPushEnabled: Boolean) {
        ifViewAttached { view -> handleResponse(result, isPushEnabled, view)
        }
    }

    private fun handleResponse(
        result: JSONObject,
        isPushEnabled: Boolean,
        view: AccountView
    ) {
        // Keys are checked in order, so "response" wins over the others. An "error" that is an
        // empty object falls through to the next check: for example, {"error":{},"Message":"x"}
        // shows a dialog with "x".
        if (result.has("response")) {
            // Respuesta exitosa
            PrefUtils.setPushEnabled(isPushEnabled)
            (view as AccountFragment).updateUi()
        } else if (result.has("error") && result.getJSONObject("error").length() > 0) {
            // Error con objeto
            val jsonObject = result.getJSONObject("error")

            // An error object without "code" leads to no message at all.
            if (jsonObject.has("code")) {
                val errorMessage = jsonObject.getString("code")
                showError(false, errorMessage)
            }
        } else if (result.has("Message")) {
            // Caso especial "Message"
            val errorMessage = result.getString("Message")
            (view as BaseFragment<*, *>).showErrorDialog(false, errorMessage)
        }
    }
}
