/*
 * Uses the result of a HEAD request to decide whether a file must be downloaded. When the etag
 * header passes the cache check and local content exists, the listener receives pathName at once.
 * Otherwise downloadFile runs, and it reports to the same listener.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log
import com.android.sdk.agiprima.utils.OfflineCache
import org.json.JSONObject
import retrofit2.Response

internal class CheckHeadResponseHandler(
    private val viewModel: AgiSelectModel,
    private val fileName: String,
    private val listener: (JSONObject) -> Unit,
    private val fileUrl: String,
    private val pathName: String
) : (Response<Void>) -> Unit {
    override fun invoke(response: Response<Void>) {
        if (response.isSuccessful) {
            val etag = response.headers()["etag"]
            // Both conditions must hold. A current etag with no local content still leads to a
            // download.
            if (OfflineCache.isEtagCurrent(fileName, etag) && viewModel.fileNameHelper.hasContent(fileName)) {
                Log.d(viewModel.logTag, "checkHead file already exist: $fileName")
                val data = JSONObject().apply { put("response", pathName) }
                val json = JSONObject().apply { put("data", data) }
                listener(json)
            } else {
                viewModel.downloadFile(fileUrl, listener)
            }
        } else if (viewModel.fileNameHelper.hasContent(fileName)) {
            val data = JSONObject().apply { put("response", pathName) }
            val json = JSONObject().apply { put("data", data) }
            listener(json)
        } else {
            // With no stored content, a download is attempted even after the HEAD request failed.
            viewModel.downloadFile(fileUrl, listener)
        }
    }
}
