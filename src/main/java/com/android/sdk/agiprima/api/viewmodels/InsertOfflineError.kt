/*
 * Error callback for an offline insert that only logs the throwable under the view model's tag.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class InsertOfflineError( private val viewModel: MainViewModel): Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) { Log.e(viewModel.logTag, "insertOffline Error: ", it) }
}
