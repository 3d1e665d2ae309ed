package com.android.sdk.agiprima.api.interceptor

object CacheConstants {
    /** Seconds a cached response counts as fresh while online. */
    const val DEFAULT_NETWORK = 60
}
