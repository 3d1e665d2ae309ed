/*
 * Logs a failed offline-item lookup with its throwable under the owner's log tag, then runs
 * onFailed.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class GetOfflineItemErrorHandler(private val owner: OfflineViewModel, private val onFailed:()->Unit) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {

        Log.e(owner.logTag, "insertOrUpdateOffline Error: ", it)
        onFailed()
    }
}
