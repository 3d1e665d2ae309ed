/*
 * Fetches a tags JSON and checks or downloads zip packages for offline use, passing each result to
 * a JSONObject listener. Every call builds a repository Single, moves it off the main thread with
 * applySchedulers, subscribes a pair of handler objects that receive the listener and this model,
 * and adds the subscription to the shared disposables so onCleared cancels any that are still
 * running.
 */
package com.android.sdk.agiprima.api.viewmodels

import android.app.Application
import android.webkit.URLUtil
import com.android.sdk.agiprima.api.repositories.FileRepository
import com.android.sdk.agiprima.sdk.ApiClient
import com.android.sdk.agiprima.utils.OfflineCache
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.json.JSONObject

class AgiSelectModel(application: Application) : BaseViewModel(application) {

    private val apiService = ApiClient.getService(application.applicationContext)
    private val repository = FileRepository(apiService, application)
    internal val fileNameHelper = OfflineCache(application.applicationContext)


    fun getTagsJson(
        fileUrl: String,
        listener: (JSONObject) -> Unit
    ) {
        // Calls the service held by the repository directly rather than going through a repository
        // method.
        disposables.add(repository.apiService.fetchUrl(fileUrl)
            .applySchedulers()
            .subscribeBy(GetTagsJsonErrorHandler(listener, this), GetTagsJsonResponseHandler(listener, this)))
    }

    /**
     * Reports {"data":{"response": folder}} once the package at fileUrl is unpacked under
     * cacheDir/offline/folder (folder is the file name without its extension). A HEAD request
     * compares the etag first, so an unchanged package is not downloaded again.
     */
    fun checkHead(fileUrl: String, listener: (JSONObject) -> Unit) {
        // The name is derived the same way here and in downloadFile, so both resolve to the same
        // folder; a URL whose path ends in data.zip gives data.zip and a zipname of data.
        val filename = URLUtil.guessFileName(fileUrl, null, "application/zip")
        val zipname  = OfflineCache.stripExtension(filename)
        disposables.add(
            repository.streamFile(fileUrl)
                .applySchedulers()
                .subscribeBy(CheckHeadErrorHandler(this, filename, listener, zipname),
                    CheckHeadResponseHandler(this, filename, listener, fileUrl, zipname))
        )
    }

    internal fun downloadFile(
        fileUrl: String, listener: (JSONObject) -> Unit
    ) {
        val filename = URLUtil.guessFileName(fileUrl, null, "application/zip")
        val zipname  = OfflineCache.stripExtension(filename)

        disposables.add(
            repository.downloadFile(fileUrl)
                .applySchedulers()
                .subscribeBy(DownloadFileErrorHandler(this, filename, listener, zipname),
                    DownloadFileResponseHandler(this, filename, zipname, listener))
        )
    }
}
