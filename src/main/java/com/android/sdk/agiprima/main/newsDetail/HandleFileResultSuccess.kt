/*
 * Looks up an offline copy of an article after a successful file response. The string at
 * data.response names a subfolder of cacheDir/offline, and both folders are created when absent.
 * If that subfolder holds an index.html file, it is loaded into the activity. Any other outcome,
 * such as no response key or a subfolder outside the offline folder, only hides the progress
 * indicator.
 */
package com.android.sdk.agiprima.main.newsDetail

import java.io.File
import org.json.JSONObject

internal class HandleFileResultSuccess(
    private val presenter: NewsDetailPresenter,
    private val view: NewsDetailView
) : (JSONObject) -> Unit {

    override fun invoke(it: JSONObject) {
        val data = it.getJSONObject("data")
        if (data.has("response")) {
            val path = data.getString("response")
            val parentDir = File(presenter.context.cacheDir, "offline")
            if (!parentDir.exists()) {
                parentDir.mkdir()
            }
            val nestedOfflineFolder = File(parentDir, path)
            if (!isInside(parentDir, nestedOfflineFolder)) {
                (view as NewsDetailActivity).hideProgress()
                return
            }
            if (!nestedOfflineFolder.exists()) {
                nestedOfflineFolder.mkdir()
            }
            val indexFile = File(nestedOfflineFolder, "index.html")
            if (indexFile.exists() && indexFile.isFile) {
                (view as NewsDetailActivity).loadIndexFile(indexFile)
                return
            }
        }
        (view as NewsDetailActivity).hideProgress()
    }

    private fun isInside(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Canonical paths resolve ".." and links, so "../x" fails here, and the separator suffix
        // keeps a sibling such as "offline2" from matching "offline".
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }
}
