/*
 * Handles the reply to a file download. If the cached etag is still current and content exists, it
 * only reports pathName. If not, it clears pathName, streams the body into a temporary offline
 * file, unzips it into pathName and records the etag with Paper. Failed replies fall back to
 * existing content or to the parsed error body. The listener is called exactly once on every path.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.util.Log
import com.android.sdk.agiprima.models.ZipFileInfo
import io.paperdb.Paper
import kotlin.io.readText
import org.json.JSONException
import com.android.sdk.agiprima.utils.OfflineCache
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Response

internal class DownloadFileResponseHandler(
    private val viewModel: AgiSelectModel,
    private val fileName: String,
    private val pathName: String,
    private val listener: (JSONObject) -> Unit
) : (Response<ResponseBody>) -> Unit {
    override fun invoke(response: Response<ResponseBody>) {
        var json = JSONObject()
        if (response.isSuccessful) {
            val etag = response.headers()["etag"]
            // The check repeats with the etag of this reply, because a request made without a HEAD
            // check arrives here directly.
            if (OfflineCache.isEtagCurrent(fileName, etag) && viewModel.fileNameHelper.hasContent(fileName)) {
                Log.d(viewModel.logTag, "downloadFile already exist: $fileName")
                json.put("data", JSONObject().apply { put("response", pathName) })
                listener(json)
                // Returning here skips the listener call at the end, which would report a second
                // time.
                return
            }
            // Runs before the new archive is written, so the unzip step starts only after this
            // call.
            viewModel.fileNameHelper.clearOffline(pathName)
            val tmp = viewModel.fileNameHelper.getOfflineFile(fileName)
            // If the body is null, json stays empty and the listener receives {}.
            response.body()?.byteStream()?.let { inputStream ->
                OfflineCache.copyStream(inputStream, tmp)
                if (viewModel.fileNameHelper.unzipInto(tmp, pathName)) {
                    // The etag is stored only after a successful unzip, so a failed extraction is
                    // never treated as current later on.
                    Paper.book().write(fileName, ZipFileInfo(etag))
                    // On failure the temporary file is kept and only the message is reported.
                    tmp.delete()
                    val data = JSONObject().apply { put("response", pathName) }
                    json.put("data", data)
                } else {
                    json.put("Message", "Failed to unzip file")
                }
            }
        } else if (viewModel.fileNameHelper.hasContent(fileName)) {
            val data = JSONObject().apply { put("response", pathName) }
            json.put("data", data)
        } else {
            // If there is no error body, the listener receives an empty object.
            response.errorBody()?.charStream()?.readText()?.let { errorStr ->
                try {
                    json = JSONObject(errorStr)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Text that is not valid JSON is reported as an empty "error" object.
                    json.put("error", JSONObject())
                }
            }
        }
        listener(json)
    }
}
