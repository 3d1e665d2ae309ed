/*
 * Completion callback for an offline delete: it writes a debug log under the view model's tag,
 * then runs the supplied success action.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class DeleteOfflineComplete(
    private val viewModel: MainViewModel, private val onSuccess: () -> Unit): Function0<Unit> {

    override operator fun invoke() {
        Log.d(viewModel.logTag, "deleteOffline Complete: ")
        onSuccess()
    }
}
