/*
 * Installs a process-wide uncaught-exception handler that saves a crash report for exceptions
 * InstrumentUtility classifies as SDK-related, then passes every exception on to the handler that
 * was set before it. Stored reports are uploaded by enable() before the install step. The instance
 * field in the companion records whether the handler is installed, and @Synchronized on enable()
 * guards it. Reports are loaded from files, invalid ones are dropped, and the rest are sorted
 * before up to five are sent.
 */
package app.crash

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException

internal class CrashHandler private constructor(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)

            InstrumentData.Builder
                .build(e, InstrumentData.Type.CrashReport)
                .save()
        }

        // Forwarding happens for every exception, SDK-related or not, so earlier crash handling
        // still runs; if no previous handler existed, nothing more happens.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {

        private val tag: String? = CrashHandler::class.java.canonicalName

        /**
         * Stays null until the first enable() installs the handler; it is never reset here.
         */
        private var instance: CrashHandler? = null

        private fun uploadReports() {
            // Returning here skips the upload and leaves all report files on disk.
            if (Utility.isDataProcessingRestricted) return

            // Sorting uses the reports' own compareTo, so that order decides which five are sent.
            val pendingReports = InstrumentUtility.listExceptionReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith { lhs, rhs -> lhs.compareTo(rhs) }

            // Only the first five reports are sent, but all valid ones are cleared on success.
            val reportArray = JSONArray().also { array ->
                for (index in 0 until minOf(pendingReports.size, 5)) {
                    array.put(pendingReports[index])
                }
            }

            // Files stay for a later enable() in three cases: an error response, a missing body,
            // or a false success flag. A missing or non-boolean "success" key throws
            // JSONException, which is swallowed, so that case also keeps the files.
            InstrumentUtility.sendReports("crash_reports", reportArray) { response ->
                try {
                    if (response.error == null) {
                        response.jsonObject?.getBoolean("success")?.let {
                            if (it) {
                                pendingReports.forEach { report -> report.clear() }
                            }
                        }
                    }
                } catch (_: JSONException) {
                }
            }
        }

        /**
         * The upload runs on every call where FacebookSdk.getAutoLogAppEventsEnabled() holds, even after the handler is installed.
         * Installation happens only once.
         */
        @Synchronized
        fun enable() {
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadReports()
            }

            if (null != instance) {
                Log.w(tag, "Already enabled!")
                return
            }

            // The current default handler is captured before it is replaced, so crashes can be
            // chained to it.
            instance = CrashHandler(
                Thread.getDefaultUncaughtExceptionHandler()
            )

            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
    }
}
