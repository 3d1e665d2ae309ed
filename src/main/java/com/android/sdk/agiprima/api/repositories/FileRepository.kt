/*
 * Wraps the API service's download and HEAD calls on file URLs, attaching a freshly signed bearer
 * token to each.
 */
package com.android.sdk.agiprima.api.repositories

import android.app.Application

import com.android.sdk.agiprima.api.service.AgiApiService
import com.android.sdk.agiprima.utils.JwtGenerator

class FileRepository(val apiService: AgiApiService, private val application: Application) {

    /**
     * A getter, so every access signs a new JWT.
     */
    private val bearerToken: String
        get() = "Bearer " + JwtGenerator.generateJwt(application.applicationContext)

    fun downloadFile(fileUrl: String) = apiService.downloadStream(bearerToken, fileUrl)

    fun streamFile(fileUrl: String) = apiService.headEndpoint(bearerToken, fileUrl)

}
