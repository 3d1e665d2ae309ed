/*
 * Base for presenters: it checks connectivity and routes JSON API responses to the attached view.
 * For each response it decides whether to hide progress, show an error, finish the screen or hand
 * the JSON to a callback. Both request overloads run only while a view is attached; otherwise
 * nothing happens. The onSuccess-only overload reports errors itself in dialogs, while the onError
 * overload passes messages to the caller. Companion helpers are JvmStatic so Java callers can use
 * them, and they also fetch the FCM token and parse JSON.
 */
package com.android.sdk.agiprima.main.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.utils.ApiErrorMessages
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

import org.json.JSONObject

abstract class BasePresenter<V : BaseView>(val context: Context) : MvpBasePresenter<V>(){

    /**
     * Returns true only when an active network exists with a qualifying transport; on false it
     * also toasts the no-connection message to an attached view, so callers need not report it
     * themselves.
     */
    fun isNetworkAvailable(): Boolean {
        var result = false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Only Wi-Fi, cellular and Ethernet transports count as connected.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))
            ) {
                result = true
            }
        }
        if (!result) {
            ifViewAttached { view -> showNoInternet(view) }
        }
        return result
    }

    /**
     * This variant handles errors itself. Example: {"data":{}} with forwardEmpty false calls
     * nothing, not even hideProgress.
     */
    fun request(
        response: JSONObject,
        forwardEmpty: Boolean,
        checkSession: Boolean,
        finishOnClose: Boolean,
        onSuccess: (JSONObject) -> Unit
    ) {
        ifViewAttached { view ->
            handleSuccessResponse(checkSession, response, this, finishOnClose, onSuccess, forwardEmpty, view)
        }
    }

    /**
     * This variant is for callers with their own error handling; 403 and 401 stop processing only
     * when checkSession is true, whereas the other overload always stops on 401.
     */
    fun request(
        response: JSONObject,
        forwardEmpty: Boolean,
        checkSession: Boolean,
        onSuccess: (JSONObject) -> Unit,
        onError: (String) -> Unit
    ) {
        ifViewAttached { view ->
            handleErrorResponse(
                checkSession,
                response,
                onError,
                onSuccess,
                forwardEmpty,
                view
            )
        }
    }

    fun showError(finishOnClose: Boolean, error: String) {
        ifViewAttached { view -> showErrorMessage(error, finishOnClose, view) }
    }

    companion object {
        // Session errors only hide progress; server errors are shown in a dialog; data goes to onSuccess.
        @JvmStatic
        fun handleSuccessResponse(
            checkSession: Boolean,
            response: JSONObject,
            basePresenter: BasePresenter<*>,
            finishOnClose: Boolean,
            onSuccess: (JSONObject) -> Unit,
            forwardEmpty: Boolean,
            baseView: BaseView
        ) {
            // Example: checkSession true and {"responseCode":403} only hides progress; with
            // checkSession false, the same response goes on to the checks below.
            if (checkSession && response.has("responseCode") && response.getInt("responseCode") == 403) {
                baseView.hideProgress()
            } else {
                // A 401 hides progress regardless of checkSession.
                if (!response.has("responseCode") || response.getInt("responseCode") != 401) {
                    // An "error" object that is absent or empty counts as no error.
                    if (!response.has("error") || response.getJSONObject("error").length() <= 0) {
                        // A top-level "Message" wins over "data": {"Message":"x","data":{"a":1}}
                        // shows a dialog with x and never calls onSuccess.
                        if (response.has("Message")) {
                            baseView.hideProgress()
                            val message = response.getString("Message")
                            baseView.showErrorDialog(finishOnClose, message)
                        } else if (response.has("data") && response.getJSONObject("data")
                                .length() > 0
                        ) {
                            onSuccess.invoke(response)
                        } else if (forwardEmpty) {
                            // This is reached when data is missing or empty; without forwardEmpty
                            // nothing is called and progress is left as it is.
                            onSuccess.invoke(response)
                        }
                    } else {
                        baseView.hideProgress()
                        val error = response.getJSONObject("error")
                        // A code takes priority, so error.message is shown only when the error has
                        // no code.
                        if (error.has("code")) {
                            val code = error.getString("code")
                            // "p1000" is ignored when the session is checked
                            if (!("p1000" == code) || !checkSession) {
                                // showError needs an attached view, and for code "102" it finishes
                                // the screen instead of showing a dialog.
                                basePresenter.showError(finishOnClose, code)
                                return
                            }
                            return
                        }
                        if (error.has("message")) {
                            val message = error.getString("message")
                            baseView.showErrorDialog(finishOnClose, message)
                        }
                    }
                } else {
                    baseView.hideProgress()
                }
            }
        }

        @JvmStatic
        fun handleErrorResponse(
            checkSession: Boolean,
            response: JSONObject,
            onError: (String) -> Unit,
            onSuccess: (JSONObject) -> Unit,
            forwardEmpty: Boolean,
            baseView: BaseView
        ) {
            // Unlike handleSuccessResponse, both 403 and 401 stop here only when checkSession is
            // true.
            if (!checkSession || !response.has("responseCode") || response.getInt("responseCode") != 403) {
                if (!checkSession || !response.has("responseCode") || response.getInt("responseCode") != 401) {
                    if (!response.has("error") || response.getJSONObject("error").length() <= 0) {
                        // Both "Message" and lower-case "message" count as errors here, checked in
                        // that order and before data.
                        if (response.has("Message")) {
                            baseView.hideProgress()
                            onError(response.getString("Message"))
                        } else if (response.has("message")) {
                            baseView.hideProgress()
                            onError(response.getString("message"))
                        } else if (response.has("data") && response.getJSONObject("data")
                                .length() > 0
                        ) {
                            onSuccess(response)
                        } else if (forwardEmpty) {
                            onSuccess(response)
                        }
                    } else {
                        baseView.hideProgress()
                        val error = response.getJSONObject("error")
                        if (error.has("code")) {
                            val code = error.getString("code")
                            // "102" finishes the screen, and onError is not called.
                            if (code == "102") {
                                baseView.finish()
                            } else {
                                onError(ApiErrorMessages.getErrorMessage(code))
                            }
                        } else if (error.has("message")) {
                            val message = error.getString("message")
                            onError(message)
                        } else {
                            // An error with neither a code nor a message still reaches onError,
                            // through the lookup for an empty code.
                            onError(ApiErrorMessages.getErrorMessage(""))
                        }
                    }
                } else {
                    baseView.hideProgress()
                }
            } else {
                baseView.hideProgress()
            }
        }

        @JvmStatic
        fun showNoInternet(baseView: BaseView) {
            baseView.showMessage(R.string.internet_connection_failed)
        }

        @JvmStatic
        fun showErrorMessage(error: String, finishOnClose: Boolean, view: BaseView) {
            // "102" finishes the view; any other code is turned into text by ApiErrorMessages and
            // shown in a dialog.
            if ("102" == error) {
                view.finish()
            } else {
                view.showErrorDialog(
                    finishOnClose,
                    ApiErrorMessages.getErrorMessage(error)
                )
            }
        }

        @JvmStatic
        fun sendRequest(presenter: BasePresenter<*>, response: JSONObject, onSuccess: (JSONObject) -> Unit) {
            // Shortcut for the handling overload with no empty forwarding, no session check and no
            // finish on close.
            presenter.request(response, false, false, false, onSuccess)
        }

        // Bit 1 of defaultMask resets forwardEmpty to false.
        @JvmStatic
        fun requestWithDefaults(
            presenter: BasePresenter<*>,
            response: JSONObject,
            forwardEmpty: Boolean,
            onSuccess: (JSONObject) -> Unit,
            onError: (String) -> Unit,
            defaultMask: Int
        ) {
            // Example: defaultMask 3 gives 3 and 1 = 1, so forwardEmpty becomes false; defaultMask
            // 2 keeps the caller's value.
            val actualForwardEmpty = if ((defaultMask and 1) != 0) false else forwardEmpty
            // checkSession is always false here.
            presenter.request(response, actualForwardEmpty, false, onSuccess, onError)
        }

        @JvmStatic
        fun fetchFcmToken(listener: (String) -> Unit) {
            // Exceptions thrown while starting the request are logged, and the listener is then
            // never called.
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    onTokenResult(listener, task)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onTokenResult(listener: (String) -> Unit, task: Task<String>) {
            // The listener runs only for a successful task with a non-null token; failures are not
            // reported.
            if (task.isSuccessful) {
                val token = task.result
                if (token != null) {
                    listener(token)
                }
            }
        }

        @JvmStatic
        fun parseJson(jsonStr: String): JSONObject? {
            // Malformed input is logged and returns null, so callers must check for null.
            return try {
                JSONObject(jsonStr)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
