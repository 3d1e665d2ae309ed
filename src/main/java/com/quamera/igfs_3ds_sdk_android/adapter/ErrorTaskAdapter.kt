/*
 * Posts an error payload to a URL on an AsyncTask background thread and reports failures to
 * Transaction.challengeStatusReceiver. doInBackground takes the URL and body from the errorTaskDto
 * passed to the constructor, and only logs the vararg arguments given to execute. A 200 response
 * is read and logged. Any other status or I/O exception becomes a runtimeError event if a receiver
 * is set.
 */
package com.quamera.igfs_3ds_sdk_android.adapter

import android.os.AsyncTask
import android.util.Log

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.quamera.igfs_3ds_sdk_android.event.RuntimeErrorEvent
import com.quamera.igfs_3ds_sdk_android.service.impl.Transaction

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL

class ErrorTaskAdapter(var errorTaskDto: ErrorTaskDto?) :
    AsyncTask<ErrorTaskDto, Void, Void>() {

   private val TAG = ErrorTaskAdapter::class.java.name

    override fun doInBackground(vararg errorTaskDtoList: ErrorTaskDto): Void? {

        Log.i(TAG, "doInBackground $errorTaskDtoList")

        var conn: HttpURLConnection? = null
        try {
            Log.d(TAG, "IN:ErrorTaskAdapter URL -> " + errorTaskDto?.url)
            val url = URL(errorTaskDto?.url)

            // The connection is wrapped by Firebase Performance instrumentation before the cast.
            conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            // Reads may wait 70 seconds, and connecting gives up after 10 seconds.
            conn.readTimeout = 70000
            conn.connectTimeout = 10000
            conn.doInput = true
            // Enabling output makes HttpURLConnection send a POST; the Method property below is
            // only sent as a request header.
            conn.doOutput = true

            conn.setRequestProperty(
                "Content-Type",
                "application/jose;charset=UTF-8"
            )
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("Method", "POST")

            val os = conn.outputStream
            BufferedWriter(
                OutputStreamWriter(os)
            ).use { writer ->
                writer.write(errorTaskDto?.payload);
                writer.flush()
            }
            os.close()

            // Reading the code sends the request and waits for the reply, bounded by the timeouts
            // above.
            val responseCode = conn.responseCode

            Log.d(TAG, "doInBackground responseCode -> $responseCode")

            if (responseCode == HttpURLConnection.HTTP_OK) {

                val br = BufferedReader(
                    InputStreamReader(conn.inputStream)
                )

                val response = StringBuffer("")
                // Only the first line of the body is kept, so a multi-line response logs just that
                // line.
                val line: String? = br.readLine()
                if (line != null) {
                    response.append(line)
                }

                br.close()
                conn.disconnect()

                Log.d(TAG, "doInBackground response -> ${response.toString()}")
            } else {

                // Any status other than 200, including other 2xx codes, is reported with the code
                // in the message.
                Transaction.challengeStatusReceiver?.runtimeError(RuntimeErrorEvent("", "HTTP response code: $responseCode"))
            }

        } catch (e: UnsupportedEncodingException) {
            Transaction.challengeStatusReceiver?.runtimeError(RuntimeErrorEvent("", e.message.toString()))
            Log.e(TAG, "doInBackground", e)
        } catch (e: ProtocolException) {
            Transaction.challengeStatusReceiver?.runtimeError(RuntimeErrorEvent("", e.message.toString()))
            Log.e(TAG, "doInBackground", e)
        } catch (e: MalformedURLException) {
            Transaction.challengeStatusReceiver?.runtimeError(RuntimeErrorEvent("", e.message.toString()))
            Log.e(TAG, "doInBackground", e)
        } catch (e: ConnectException) {
            Transaction.challengeStatusReceiver?.runtimeError(RuntimeErrorEvent("", "Timeout during connection\n" + e.message))
            Log.e(TAG, "doInBackground", e)
        } catch (e: IOException) {
            Transaction.challengeStatusReceiver?.runtimeError(RuntimeErrorEvent("","Timeout during connection\n" + e.message))
            Log.e(TAG, "doInBackground", e)
        } finally {
            // Runs on every path, including an exception thrown before the connection existed,
            // when conn is still null.
            conn?.disconnect()
        }
        return null
    }
}
