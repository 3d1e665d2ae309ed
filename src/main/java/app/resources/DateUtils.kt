package app.resources

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Uses the device time zone, while the day-bound helpers below use UTC, so mixing them can shift a
 * date by one day.
 */
fun epochMillisToLocalDate(epochMillis: Long): LocalDate =
    Instant.ofEpochMilli(epochMillis)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()

// Converts this LocalDate to the start of day in UTC as epoch millis
fun LocalDate.startOfDayMillis(): Long =
    atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

// Converts this LocalDate to the end of day in UTC as epoch millis
fun LocalDate.endOfDayMillis(): Long =
    plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() - 1

/** The date helpers the list screens call by the name DateUtils. */
object DateUtils {
    /** An ISO local date-time (2026-12-01T10:00:00, a fraction or offset after it is ignored); null when it does not parse. */
    fun toLocalDateTime(value: String?): LocalDateTime? =
        value?.let { runCatching { LocalDateTime.parse(it.take(19)) }.getOrNull() }
}
