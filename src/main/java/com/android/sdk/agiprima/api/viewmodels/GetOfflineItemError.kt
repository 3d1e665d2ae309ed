/*
 * Error callback for reading an offline item: it logs the throwable with an insertOrUpdateOffline
 * message, then runs the failure action.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class GetOfflineItemError(
    private val viewModel: MainViewModel, private val onFailed: () -> Unit): Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        Log.e(viewModel.logTag, "insertOrUpdateOffline Error: ", it)
        onFailed()
    }
}
