/*
 * Turns the result of the remote file check into a local index.html for the fragment to load.
 * handleFileResult does its work only while a view is attached, and it gives the result to request
 * with a success callback and a failure callback. On success, the folder named in data.response is
 * used; on failure, it falls back to a folder named after the zip file, or else shows an error
 * dialog. Each folder name must pass isInOfflineDir before getIndexFile builds the path inside
 * cacheDir/offline.
 */
package com.android.sdk.agiprima.main.agiSelect.tab

import android.content.Context
import android.webkit.URLUtil
import com.android.sdk.agiprima.R
import com.android.sdk.agiprima.main.base.BasePresenter
import org.json.JSONObject
import java.io.File

class AgiSelectTabPresenter(context: Context): BasePresenter<AgiSelectTabView>(context){


    fun handleFileResult(fileUrl: String, result: JSONObject) {
        ifViewAttached { view ->
            request(result, false, false, { res ->
                val data = res.getJSONObject("data")
                if (data.has("response")) {
                    val pathName = data.getString("response")
                    // A name that resolves outside the offline folder, such as "../x", is skipped,
                    // with no load and no dialog.
                    if (isInOfflineDir(pathName)) {
                        val indexFile = getIndexFile(pathName)
                        if (indexFile.exists() && indexFile.isFile) {
                            (view as AgiSelectTabFragment).loadIndexFile(indexFile)
                        }
                    }
                }

            }, { message ->
                // Fall back to a previously extracted copy named after the zip file
                var fileName = URLUtil.guessFileName(fileUrl, null, "application/zip")
                // Removes only the last extension, so "bundle.v2.zip" becomes "bundle.v2". A name
                // starting with a dot, such as ".zip", is kept whole because its dot is at index
                // 0.
                if (fileName.contains(".") && fileName.indexOf(".") > 0) {
                    fileName = fileName.substring(0, fileName.lastIndexOf("."))
                }
                val indexFile = if (isInOfflineDir(fileName)) getIndexFile(fileName) else null
                if (indexFile != null && indexFile.exists() && indexFile.isFile) {
                    (view as AgiSelectTabFragment).loadIndexFile(indexFile)
                } else if (result.has("error") && result.getJSONObject("error").length() > 0
                    && result.getJSONObject("error").has("code")
                    && result.getJSONObject("error").getString("code") == "100"
                ) {
                    view.showErrorDialog(false, context.getString(R.string.error_downloading_resource))
                } else {
                    view.showErrorDialog(false, message)
                }
            })
        }
    }

    private fun isInOfflineDir(fileName: String): Boolean {
        val offlineDir = File(context.cacheDir, "offline").canonicalFile
        val folder = File(offlineDir, fileName).canonicalFile
        // Compares canonical paths, so ".." and links are resolved first. The separator suffix
        // stops a sibling folder such as "offline2" from passing the prefix test.
        return folder == offlineDir || folder.path.startsWith(offlineDir.path + File.separator)
    }

    // index.html inside cacheDir/offline/<fileName>, creating the folders when missing
    private fun getIndexFile(fileName: String): File {
        val offlineDir = File(context.cacheDir, "offline")
        if (!offlineDir.exists()) {
            // mkdir creates only the last path level, so a nested name whose parent is missing
            // stays uncreated and the caller's exists check then fails.
            offlineDir.mkdir()
        }
        val folder = File(offlineDir, fileName)
        if (!folder.exists()) {
            folder.mkdir()
        }
        return File(folder, "index.html")
    }
}
