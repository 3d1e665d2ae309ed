/*
 * Error callback that turns a failure into JSON through the view model's parseError and gives it
 * to the listener.
 */
package com.android.sdk.agiprima.api.viewmodels

import org.json.JSONObject

internal class GetNewsDetailError(
    private val listener: (JSONObject) -> Unit, private val viewModel: MainViewModel): Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) { listener(viewModel.parseError(it)) }
}
