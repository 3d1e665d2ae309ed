package com.android.sdk.agiprima.api.viewmodels

import android.app.Application
import android.util.Log
import android.webkit.URLUtil
import com.android.sdk.agiprima.api.repositories.FileRepository
import com.android.sdk.agiprima.sdk.ApiClient
import com.android.sdk.agiprima.utils.OfflineCache
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.json.JSONObject

/**
 * Every call here reports through a JSONObject listener. Subscriptions go into disposables, so
 * clearing the model stops any pending callback.
 */
class AgiSelectModel(application: Application) : BaseViewModel(application) {

    private val apiService = ApiClient.getService(application.applicationContext)
    private val repository = FileRepository(apiService, application)
    private val fileNameHelper = OfflineCache(application.applicationContext)


    /**
     * The listener gets either the parsed body or a parseError object, once per call unless the
     * model is cleared first.
     */
    fun getTagsJson(
        fileUrl: String,
        listener: (JSONObject) -> Unit
    ) {
        disposables.add(repository.apiService.fetchUrl(fileUrl)
            .applySchedulers()
            .subscribeBy(
                onSuccess = {
                    val tagsJson = parseResponse(it, logTag)
                    listener(tagsJson)
                },
                onError = {
                    Log.d(logTag, "onError: ${it.message}")
                    listener(parseError(it))
                }
            ))
    }

    fun checkHead(fileUrl: String, listener: (JSONObject) -> Unit) {
        // The "application/zip" hint lets guessFileName add an extension when the URL path has
        // none.
        val filename = URLUtil.guessFileName(fileUrl, null, "application/zip")
        val zipname  = fileNameHelper.stripExtension(filename)
        disposables.add(
            repository.streamFile(fileUrl)
                .applySchedulers()
                .subscribeBy(
                    onSuccess = {
                        // The download only starts once the HEAD request succeeds
                        if (it.isSuccessful) {
                            // The listener is not called here. downloadFile calls it later, so
                            // each checkHead call still reports once.
                            downloadFile(fileUrl, listener)
                        } else {
                            val result = parseResponse(it, logTag)
                            // The failure result carries both names so the caller can tell which
                            // file failed.
                            result.put("fileName", filename)
                            result.put("zipName", zipname)
                            listener(result)
                        }
                    },
                    onError = {
                        Log.d(logTag, "onError: ${it.message}")
                        val result = parseError(it)
                        result.put("fileName", filename)
                        result.put("zipName", zipname)
                        listener(result)
                    }
                )
        )
    }

    /**
     * The names are recomputed from the same URL, so they match those checkHead reported. The
     * result has only the names and responseCode, and the code is passed on without checking it.
     */
    private fun downloadFile(
        fileUrl: String, listener: (JSONObject) -> Unit
    ) {
        val filename = URLUtil.guessFileName(fileUrl, null, "application/zip")
        val zipname  = fileNameHelper.stripExtension(filename)

        disposables.add(
            repository.downloadFile(fileUrl)
                .applySchedulers()
                .subscribeBy(
                    onSuccess = {
                        Log.d(logTag, "onSuccess code: ${it.code()}")
                        val result = JSONObject()
                        result.put("fileName", filename)
                        result.put("zipName", zipname)
                        result.put("responseCode", it.code())
                        listener(result)
                    },
                    onError = {
                        Log.d(logTag, "onError: ${it.message}")
                        val result = parseError(it)
                        result.put("fileName", filename)
                        result.put("zipName", zipname)
                        listener(result)
                    }
                )
        )
    }
}
