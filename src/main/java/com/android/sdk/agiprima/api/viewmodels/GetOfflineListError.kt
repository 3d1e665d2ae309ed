/*
 * Error callback for loading the offline list that only logs the throwable under the view model's
 * tag.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log

internal class GetOfflineListError(private val viewModel: MainViewModel): Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) { Log.e(viewModel.logTag, "getOfflineList Error: ", it) }
}
