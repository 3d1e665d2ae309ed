/*
 * Handles a failed download request. If content for fileName already exists, the listener still
 * receives pathName as data. Otherwise it receives the error as parsed by the view model.
 */
package com.android.sdk.agiprima.api.viewmodels

import org.json.JSONObject

internal class DownloadFileErrorHandler(
    private val viewModel: AgiSelectModel,
    private val fileName: String,
    private val listener: (JSONObject) -> Unit,
    private val pathName: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        var json = JSONObject()
        if (viewModel.fileNameHelper.hasContent(fileName)) {
            val data = JSONObject().apply { put("response", pathName) }
            json.put("data", data)
        } else {
            json = viewModel.parseError(error)
        }
        listener(json)
    }
}
