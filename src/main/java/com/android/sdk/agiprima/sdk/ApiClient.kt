/*
 * Builds the Retrofit-backed AgiApiService used for network calls. getService puts together a
 * Retrofit instance with Gson conversion and RxJava 3 call adapters. It also sets the base URL
 * from resources and an OkHttp client carrying cache-control, logging and device-header
 * interceptors. Each call to getService creates a new Retrofit and OkHttpClient instead of reusing
 * one.
 */
package com.android.sdk.agiprima.sdk

import android.content.Context

import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.api.interceptor.CacheControlInterceptor
import com.android.sdk.agiprima.api.interceptor.DeviceHeaderInterceptor
import com.android.sdk.agiprima.api.service.AgiApiService
import com.android.sdk.agiprima.enums.EnvEnum
import com.google.gson.GsonBuilder

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as CallAdapterFactories

import retrofit2.converter.gson.GsonConverterFactory as ConverterFactories

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

internal object ApiClient {
    // The environment is fixed to production, so the staging URL is never chosen
    private fun getBaseUrl(context: Context): String =
        if (EnvEnum.PROD == EnvEnum.STAGING) context.getString(R.string.base_url_staging) else context.getString(R.string.base_url_prod)

    private fun getClient(context: Context): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(ConverterFactories.create(GsonBuilder().create()))
            .addCallAdapterFactory(CallAdapterFactories.create())
            .baseUrl(getBaseUrl(context))
            .client(okHttpClient(context))
            .build()
    }

    private fun okHttpClient(context: Context): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE makes the logging interceptor pass traffic through without logging anything.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added. The device-header interceptor
        // below is a network interceptor, so it runs only when a request actually goes to the
        // network, not for responses served from cache.
        builder.addInterceptor(CacheControlInterceptor(context))
        builder.addInterceptor(interceptor)
        builder.addNetworkInterceptor(DeviceHeaderInterceptor(context))
        // Both connecting and reading give up after 30 seconds each.
        builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }

    fun getService(context: Context): AgiApiService {
        return getClient(context).create(AgiApiService::class.java)
    }
}
