/*
 * Passes any failure of the tags request to the listener as the view model's parsed error.
 */
package com.android.sdk.agiprima.api.viewmodels

import org.json.JSONObject

internal class GetTagsJsonErrorHandler(
    private val listener: (JSONObject) -> Unit,
    private val viewModel: AgiSelectModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        listener(viewModel.parseError(error))
    }
}
