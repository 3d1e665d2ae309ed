package com.quamera.igfs_3ds_sdk_android.adapter

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts one message to a 3-D Secure server and returns the answer's body. Timeouts are in
 * seconds; an answer outside 2xx is an IOException, and an empty answer is null.
 */
abstract class AbstractNetworkRequest {

    @Throws(IOException::class)
    fun sendMessage(url: String, body: String): String? = sendMessage(url, body, 30, 30)

    @Throws(IOException::class)
    fun sendMessage(url: String, body: String, timeout: Int, readTimeout: Int): String? {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = timeout * 1000
            conn.readTimeout = readTimeout * 1000
            conn.requestMethod = "POST"
            conn.doOutput = true
            val trimmed = body.trimStart()
            conn.setRequestProperty("Content-Type",
                if (trimmed.startsWith("{")) "application/json; charset=utf-8" else "application/jose; charset=utf-8")
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            if (code !in 200..299) {
                val error = conn.errorStream?.use { String(it.readBytes(), Charsets.UTF_8) }
                throw IOException("HTTP $code from $url: $error")
            }
            val answer = conn.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            return answer.ifEmpty { null }
        } finally {
            conn.disconnect()
        }
    }
}
