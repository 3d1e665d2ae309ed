/*
 * Turns the JSON replies of an activity-scoped AuthViewModel into success and error callbacks.
 * Each public method starts one view-model request and passes the reply through handleResponse,
 * which separates error messages from data. The push methods first treat a top-level "response"
 * key as success. validateSettings parses the settings and may start enablePush on first run.
 * getTicker parses news hits and trims them to a limit.
 */
package com.android.sdk.agiprima.sdk

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.android.sdk.agiprima.api.viewmodels.AuthViewModel
import com.android.sdk.agiprima.models.Hit
import com.android.sdk.agiprima.models.News
import com.android.sdk.agiprima.models.Settings
import com.android.sdk.agiprima.prefs.PrefUtils
import com.android.sdk.agiprima.utils.ApiErrorMessages
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import org.json.JSONObject

class ApiUtils(private val activity: FragmentActivity, ) {

    /**
     * Lazy, so the ViewModelProvider is queried only on the first request. It returns the same
     * AuthViewModel for as long as the activity lives.
     */
    private val viewModel: AuthViewModel by lazy {
        ViewModelProvider(activity).get(AuthViewModel::class.java)
    }

    // Reports an "error" object or a top-level "Message" through function1, otherwise passes a response with non-empty "data" to function
    internal fun  handleResponse(response: JSONObject, function: (JSONObject) -> Unit, function1: (String) -> Unit){
        // "code" wins over "message". If the error object has neither, or there is no "Message"
        // and "data" is missing or empty, neither callback runs and the caller gets no reply.
        if(response.has("error") && response.getJSONObject("error").length() > 0){
            val error = response.getJSONObject("error")
            if(error.has("code")){
                val code = error.getString("code")
                function1(ApiErrorMessages.getErrorMessage(code))
                return
            }
            if(error.has("message")){
                val message = error.getString("message")
                function1(message)
                return
            }

        }else if(response.has("Message")){
            val message = response.getString("Message")
            function1(message)
            return
        } else if(response.has("data") && response.getJSONObject("data").length() > 0){
            function(response)
        }
    }

    fun enablePush(listener: (Boolean, String?) -> Unit){
        // Synchronous failures are caught here. A failed token task is reported through its
        // failure listener.
        try {
            // getToken returns a Task, so the listeners below run later and not inside this try
            // block.
            val instanceId = FirebaseMessaging.getInstance().getToken()
            instanceId.addOnSuccessListener { token ->
                Log.d(TAG, "enablePush token: $token")
                val json = JSONObject()
                json.put("token", token)
                json.put("bundle_id", activity.packageName)
                // The request body is a JSON string such as {"token":"…","bundle_id":"<package
                // name>","platform":"gcm"}.
                json.put("platform", "gcm")
                val data = json.toString()
                viewModel.enablePush(data) { response ->
                    if(response.has("response")){
                        listener(true, null)
                        return@enablePush
                    }
                    handleResponse(response, {

                    }, {
                        listener(false, it)
                    })
                }
            }.addOnFailureListener { e ->
                listener(false, e.message)
            }
        }catch (ex: Exception){
            ex.printStackTrace()
            listener(false, ex.message)
        }
    }

    fun disablePush(listener: (Boolean, String?) -> Unit){
       // This works the same way as enablePush but sends no body and needs no token.
       viewModel.disablePush{ response ->
            if (response.has("response")) {
                listener(true, null)
                return@disablePush
            }
            handleResponse(response, {

            }, {
                listener(false, it)
            })
        }
    }

    fun validateSettings(onSuccess: (Settings) -> Unit, onError: (String) -> Unit) {
        viewModel.getSdkSettings { response ->
            handleResponse(response, {
                val settings = Gson().fromJson(it.getString("data"), Settings::class.java)
                if(settings != null){
                    // The match ignores case, so "YES" also turns push on. Push also needs a
                    // non-empty SDKParams.key.
                    if(settings.push_enabled != null && settings.push_enabled.equals("yes", true) && !SDKParams.key.isNullOrEmpty()){
                        // The flag defaults to true when it has never been written. It is cleared
                        // only after push succeeds, so a failed attempt is tried again on the next
                        // validateSettings.
                        if(PrefUtils.preferences.getBoolean("SDKPrefUtils.PREF_IS_FIRST_RUN", true)){
                            // The push result is not awaited. onSuccess below can run before the
                            // token request finishes, whatever push's outcome.
                            enablePush { status, error ->
                                Log.d(TAG, "PushEnabled: $status Error: $error")
                                if(status){
                                    PrefUtils.setNotFirstRun()
                                    PrefUtils.setPushEnabled(true)
                                }
                            }
                        }
                    }
                }
                onSuccess(settings)
            }, {
                onError(it)
            })
        }
    }

    fun getTicker(
        collection: String,
        limit: Int,
        onSuccess: (List<Hit>?) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModel.getTickers( collection) { response ->
            handleResponse(response, {
                // This reads the same object handleResponse passed in as it, so response and it
                // are interchangeable here.
                val news = Gson().fromJson(response.getString("data"), News::class.java)
                if (news != null) {
                    // With limit 5 and 8 hits, only the first 5 are returned. A limit of 0 or less
                    // returns every hit. A null parse result reaches neither callback.
                    if(limit > 0 && news.hits.size > limit) {
                        onSuccess(news.hits.take(limit).toList())
                        return@handleResponse
                    }
                    onSuccess(news.hits)
                }
            }, {
                onError(it)
            })
        }
    }

    companion object {
        private const val TAG = "ApiUtils"
    }
}
