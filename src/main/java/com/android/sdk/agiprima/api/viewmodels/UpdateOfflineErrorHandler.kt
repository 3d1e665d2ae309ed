/*
 * Logs a failed offline update, with its throwable, at error level under the owner's log tag.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class UpdateOfflineErrorHandler(private val owner: OfflineViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {

        Log.e(owner.logTag, "updateOffline Error: ", it)
    }
}
