/*
 * Error callback for the insert-or-update flow that only logs the throwable under the view model's
 * tag.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class InsertOrUpdateOfflineError( private val viewModel: MainViewModel): Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) { Log.e(viewModel.logTag, "insertOrUpdateOffline Error: ", it) }
}
