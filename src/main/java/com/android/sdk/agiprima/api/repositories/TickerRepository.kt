package com.android.sdk.agiprima.api.repositories

import android.app.Application

import com.android.sdk.agiprima.api.service.AgiApiService
import com.android.sdk.agiprima.utils.JwtGenerator

import okhttp3.RequestBody

import qi.r_2

class TickerRepository(private val apiService: AgiApiService, private val application: Application) {

    /**
     * This is a getter, so each request signs a new JWT.
     */
    private val bearerToken: String
        get() = "Bearer " + JwtGenerator.generateJwt(application.applicationContext)

    /**
     * resourceId names a string resource holding the endpoint path. The LinkedHashMap keeps the
     * query order: src, then collection.
     */
    fun fetchTicker(collection: String, resourceId: Int): r_2 {
        val queryParams = LinkedHashMap<String, Any?>()
        queryParams["src"] = "ticker"
        queryParams["collection"] = collection

        return apiService.getEndpointWithParams(
            bearerToken, application.getString(resourceId), queryParams,
        )
    }

    fun postResource(resourceId: Int, requestBody: RequestBody): r_2 {
        return apiService.postEndpoint(bearerToken, application.getString(resourceId), requestBody)
    }

    fun fetchResource(resourceId: Int): r_2 {
        return apiService.deleteEndpoint(bearerToken, application.getString(resourceId))
    }
}
