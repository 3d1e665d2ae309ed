/*
 * Gives every view model one CompositeDisposable, torn down in onCleared, plus a helper that runs
 * a Single on the IO scheduler and delivers it on the main thread. It also has two converters that
 * turn a Retrofit Response or a Throwable into a JSONObject. Failures take the form
 * {"error":{"message":..,"code":..}} with codes 100 to 103 or g1000, and parseResponse adds the
 * HTTP status as responseCode to every result.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.android.sdk.agiprima.listeners.FailedException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.net.UnknownHostException

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * javaClass is the runtime class, so a subclass logs under its own simple name, such as
     * AuthViewModel.
     */
    val logTag = javaClass.simpleName
    internal val disposables = CompositeDisposable()

    override fun onCleared() {
        // Once disposed, the composite also disposes anything added later, so no subscription can
        // start after the model is cleared.
        disposables.dispose()
    }

    /**
     * Declared as a member extension, so it can be called only inside BaseViewModel and its
     * subclasses.
     */
    fun <T : Any> Single<T>.applySchedulers(): Single<T> {
        return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun parseResponse(response: Response<*>, tag: String): JSONObject {
        Log.d(
            logTag,
            "onSuccess code: ${response.code()} Url: ${response.raw().request.url}"
        )
        // Stays empty when a successful reply has no body, so a 200 reply without a body yields
        // just {"responseCode":200}.
        var jsonResponse = JSONObject()
        if (response.isSuccessful) {
            try {
                Log.d(tag, "try")
                // string() reads and closes the body, so it can be read only once.
                val body = (response.body() as ResponseBody?)?.string()
                if (body != null) {
                    jsonResponse = JSONObject(body)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.d(tag, "catch")
                // The assignment above failed, so the error goes into the still-empty object.
                jsonResponse.put("error", JSONObject().apply {
                    put("message", "Json parsing error")
                    put("code", "101")
                })


            }
        } else {
            Log.d(
                tag,
                "onSuccess Error: ${response.message()}"
            )
            var errorBody = response.errorBody()
            if (errorBody != null) {
                val string = errorBody.charStream()?.readText()
                if (string != null) {
                    try {
                        jsonResponse = JSONObject(string)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        jsonResponse.put("error", JSONObject().apply {
                            put("message", "Json parsing error")
                            put("code", "101")
                        })
                    }
                } else {
                    jsonResponse.put("error", JSONObject().apply {
                        put("message", "Not Found")
                        put("code", "g1000")
                    })
                }
            } else {
                jsonResponse.put("error", JSONObject().apply {
                    put("message", "Not Found")
                    put("code", "g1000")
                })
            }
        }
        // Written last, so it replaces any responseCode key that came in the body.
        val code = response.code()
        jsonResponse.put("responseCode", code)
        return jsonResponse
    }
    /**
     * Returns no responseCode; for example, an UnknownHostException becomes
     * {"error":{"message":"No Internet Connection","code":"103"}}.
     */
    fun parseError(e: Throwable): JSONObject {
        Log.d(logTag, "onError: ${e.message}")
        var errorJson = JSONObject()
        when (e) {
            is FailedException -> errorJson.put("error", JSONObject().apply {
                put("message", "Token expired")
                put("code", "102")
            })
            is UnknownHostException -> errorJson.put("error", JSONObject().apply {
                put("message", "No Internet Connection")
                put("code", "103")
            })
            else -> errorJson.put("error", JSONObject().apply {
                put("message", "404 Not Found")
                put("code", "100")
            })
        }
        return errorJson
    }
}
