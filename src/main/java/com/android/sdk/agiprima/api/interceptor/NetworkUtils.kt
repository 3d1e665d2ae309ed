/*
 * Returns false when the connectivity service or the active network is missing, or when that
 * network is not connected.
 */
package com.android.sdk.agiprima.api.interceptor

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.isConnected == true
}
