/*
 * Logs at debug level, under the owner's log tag, that an offline insert completed.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class InsertOfflineCompleteHandler(private val owner: OfflineViewModel) : () -> Unit {

    override fun invoke() {

        Log.d(owner.logTag, "insertOffline Complete: ")
    }
}
