/*
 * Rewrites each request's Cache-Control according to current network availability, then forwards
 * it down the OkHttp chain.
 */
package com.android.sdk.agiprima.api.interceptor

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val cacheTime = CacheConstants.DEFAULT_NETWORK
        // Online, responses cached up to 60 seconds may be reused; offline, only a cached answer
        // is accepted, even one up to 604800 seconds stale.
        val newRequest = if (NetworkUtils.isNetworkAvailable(context)) {
            originalRequest.newBuilder()
                .header("Cache-Control", "public, max-age=60")
                .build()
        } else {
            originalRequest.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                .build()
        }

        return chain.proceed(newRequest)
    }
}
