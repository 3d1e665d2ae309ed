/*
 * Converts a DateDay to epoch milliseconds at UTC midnight; year 1970, month 1, day 2 gives
 * 86400000.
 */
package com.garsalio.mpay.library.util

import com.garsalio.mpay.library.network.message.model.DateDay
import java.time.LocalDate
import java.time.ZoneOffset

fun DateDay.toEpochMillis(): Long {
    val localDate = LocalDate.of(year, month, day)
    val instant = localDate.atStartOfDay(ZoneOffset.UTC).toInstant()
    return instant.toEpochMilli()
}
