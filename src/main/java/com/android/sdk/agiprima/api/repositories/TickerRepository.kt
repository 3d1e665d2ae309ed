/*
 * Issues ticker-related API calls against paths taken from string resources, each carrying a
 * freshly signed bearer token, and returns the raw Retrofit responses as Single values.
 */
package com.android.sdk.agiprima.api.repositories

import android.app.Application

import com.android.sdk.agiprima.api.service.AgiApiService
import com.android.sdk.agiprima.utils.JwtGenerator

import okhttp3.RequestBody

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response

class TickerRepository(val apiService: AgiApiService, val application: Application) {

    /**
     * Evaluated on each access, so every request gets its own JWT.
     */
    private val bearerToken: String
        get() = "Bearer " + JwtGenerator.generateJwt(application.applicationContext)

    fun fetchTicker(collection: String, resourceId: Int): Single<Response<ResponseBody>> {
        // LinkedHashMap keeps src before collection in iteration order.
        val queryParams = LinkedHashMap<String, Any>()
        queryParams["src"] = "ticker"
        queryParams["collection"] = collection

        return apiService.getEndpointWithParams(
            bearerToken, application.getString(resourceId), queryParams,
        )
    }

    fun postResource(resourceId: Int, requestBody: RequestBody): Single<Response<ResponseBody>> {
        return apiService.postEndpoint(bearerToken, application.getString(resourceId), requestBody)
    }

    fun fetchResource(resourceId: Int): Single<Response<ResponseBody>> {
        // Despite its name, sends a DELETE to the resource path.
        return apiService.deleteEndpoint(bearerToken, application.getString(resourceId))
    }
}
