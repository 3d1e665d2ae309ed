/*
 * Completion callback for an offline update that only writes a debug log line.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class UpdateOfflineComplete( private val viewModel: MainViewModel): Function0<Unit> {
    override operator fun invoke() { Log.d(viewModel.logTag, "updateOffline Complete: ") }
}
