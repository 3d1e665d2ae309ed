package com.android.sdk.agiprima.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates as the API sends them: yyyy-MM-ddTHH:mm:ssZ in UTC. */
object DateUtils {
    private fun apiFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun currentDate(): String = apiFormat().format(Date())

    /** The time of day in CET, e.g. "10:15"; an unreadable date gives "". */
    fun formatDate(date: String): String = try {
        SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("CET") }
            .format(apiFormat().parse(date)!!)
    } catch (e: Exception) {
        ""
    }
}
