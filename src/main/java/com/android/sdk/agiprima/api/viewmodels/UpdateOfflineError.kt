/*
 * Error callback for an offline update that only logs the throwable under the view model's tag.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class UpdateOfflineError( private val viewModel: MainViewModel): Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) { Log.e(viewModel.logTag, "updateOffline Error: ", it) }
}
