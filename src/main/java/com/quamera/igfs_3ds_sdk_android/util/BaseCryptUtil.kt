/*
 * Serves as a base class for network helpers that turn objects into JSON with Gson, post them to
 * the shared 3DS URL through the inherited sendMessage, and read replies back with Jackson. The
 * URL lives in a companion field, so setUrl from any subclass changes it for every instance, and
 * it should be set before sendAndValidate runs. The Base64 helpers convert UTF-8 text with
 * Android's default flags.
 */
package com.quamera.igfs_3ds_sdk_android.util

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.quamera.igfs_3ds_sdk_android.adapter.AbstractNetworkRequest

abstract class BaseCryptUtil(className: String) : AbstractNetworkRequest() {
    /**
     * Starts as the runtime class name but is replaced by the constructor's className in init.
     */
    var TAG: String? = javaClass.name
    protected val gson: Gson = Gson()
    protected val objectMapper: ObjectMapper = ObjectMapper()

    private fun getUrl(path: String): String {
        return threeDsUrl + path
    }

    @Throws(Exception::class)
    protected fun decodeFromBase64(data: String): String {
        return String(android.util.Base64.decode(data, android.util.Base64.DEFAULT), Charsets.UTF_8)
    }

    @Throws(Exception::class)
    protected fun encodeToBase64(data: String): String {
        // DEFAULT flags wrap the output with line breaks, so long inputs produce multi-line text.
        return android.util.Base64.encodeToString(data.toByteArray(Charsets.UTF_8), android.util.Base64.DEFAULT)
    }

    @Throws(Exception::class)
    protected fun sendAndValidate(path: String, data: Any): String {
        val response: String? = sendMessage(getUrl(path),
            toJson(data))

        // Null or blank replies become an exception, so callers only ever receive non-empty text.
        if (response.isNullOrBlank()) {
            throw java.lang.Exception("Missing or invalid response: $response")
        }

        return response
    }

    protected fun setUrl(url: String) {
        threeDsUrl = url
    }

    @Throws(Exception::class)
    protected fun <T> toClass(data: String, clazz: Class<T>): T {
        return objectMapper.readValue<T>(data, clazz)
    }

    @Throws(Exception::class)
    protected fun toJson(data: Any): String {
        return gson.toJson(data)
    }

    /**
     * The distinct JVM names keep these extensions from clashing with the member functions, which
     * have the same JVM signatures.
     */
    @JvmName("parseAs")
    protected fun <T> String.toClass(clazz: Class<T>): T = toClass(this, clazz)

    @JvmName("jsonOf")
    protected fun Any.toJson(): String = toJson(this)

    companion object {
        // Shared by all subclasses; getUrl prepends it to every request path.
        var threeDsUrl: String? = null
    }

    init {
        TAG = className
    }
}
