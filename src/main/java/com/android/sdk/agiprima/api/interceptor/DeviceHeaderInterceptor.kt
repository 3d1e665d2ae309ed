/*
 * Adds a JSON Content-Type and the device's Android ID header to every outgoing request before
 * forwarding it down the OkHttp chain.
 */
package com.android.sdk.agiprima.api.interceptor

import android.content.Context

import com.android.sdk.agiprima.utils.AppUtils

import okhttp3.Interceptor
import okhttp3.Response

class DeviceHeaderInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        // addHeader appends rather than replaces, so an existing Content-Type stays alongside the
        // new one; with no Android ID available the X-Device-ID header is sent empty.
        val cacheControl = originalRequest.cacheControl

        // Add Content-Type and device id headers
        val request = originalRequest.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Device-ID", AppUtils.getAndroidId(context) ?: "")
            .cacheControl(cacheControl)
            .build()
        return chain.proceed(request)
    }
}
