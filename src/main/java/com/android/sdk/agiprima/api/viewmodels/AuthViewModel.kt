/*
 * Loads SDK settings and tickers and switches push on or off, handing each outcome to a JSONObject
 * listener. Each method builds one request Single, schedules it with applySchedulers, subscribes
 * an error handler and a response handler, and adds the subscription to disposables, so clearing
 * the model cancels pending calls.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.api.repositories.TickerRepository
import com.android.sdk.agiprima.models.Settings
import com.android.sdk.agiprima.sdk.ApiClient
import com.android.sdk.agiprima.utils.JwtGenerator
import io.reactivex.rxjava3.kotlin.subscribeBy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AuthViewModel(application: Application) : BaseViewModel(application) {

    private val apiService = ApiClient.getService(application.applicationContext)
    private val repository = TickerRepository(apiService, application)
    val resultLiveData = MutableLiveData<Settings>()

    fun getSdkSettings(listener: (JSONObject) -> Unit) {
        // A new JWT is generated for every call and sent as a Bearer header; the endpoint path is
        // read from the sdk_config string resource.
        disposables.add(
            repository.apiService.getEndpoint(
                "Bearer " + JwtGenerator.generateJwt(repository.application.applicationContext),
                repository.application.getString(R.string.sdk_config)
            )
                .applySchedulers()
                .subscribeBy(GetSdkSettingsErrorHandler(listener, this), GetSdkSettingsResponseHandler(listener, this))
        )
    }

    /**
     * Passes the resource id itself, not its string, together with the collection name.
     */
    fun getTickers(collection: String, listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchTicker(
                collection,
                R.string.bulletin
            )
                .applySchedulers()
                .subscribeBy(GetTickersErrorHandler(listener, this), GetTickersResponseHandler(listener, this))
        )
    }


    /**
     * A 204 reply reaches the listener as {"response":"ok"}; another reply passes on its JSON body.
     */
    fun disablePush(listener: (JSONObject) -> Unit) {
        disposables.add(
            repository.fetchResource(R.string.disable_push)
                .applySchedulers()
                .subscribeBy(DisablePushErrorHandler(listener, this), DisablePushResponseHandler(listener))
        )
    }

    fun enablePush(params: String, listener: (JSONObject) -> Unit) {

        // params is sent as given, so it must already be JSON text; it is encoded as UTF-8 with a
        // JSON content type.
        val body =params.toRequestBody("application/json; charset=utf-8".toMediaType())
        disposables.add(
            repository.postResource(R.string.enable_push, body)
                .applySchedulers()
                .subscribeBy(EnablePushErrorHandler(listener, this), EnablePushResponseHandler(listener))
        )
    }
}
