/*
 * Reads, changes and formats Dates through java.util.Calendar in the device's default time zone,
 * and re-formats date strings with ThreeTen formatters. Each getter reads one field through
 * getCalendarField. Each setter builds a changed copy with withCalendarField, then copies its
 * millisecond time back, so the Date it is called on is mutated.
 */
package com.cymero.mobile.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.ZonedDateTime

fun Date.formatDate(pattern: String, locale: Locale = Locale.getDefault()): String {
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // callers.
    return SimpleDateFormat(pattern, locale).format(this)
}

fun Date.getCalendarField(field: Int): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(field)
}

fun String.reformatDateString(
    fromFormatter: DateTimeFormatter,
    toFormatter: DateTimeFormatter,
    timezone: TimeZone = TimeZone.getDefault()
): String {
    // The parse formatter is forced into the given zone. A text without an offset is read as local
    // time there, and a mismatched text throws a parse exception.
    return ZonedDateTime.parse(this, fromFormatter.withZone(ZoneId.of(timezone.id)))
        .format(toFormatter)
}

// Returns a copy of this date with the given calendar field set to value.
fun Date.withCalendarField(field: Int, value: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar is lenient by default, so out-of-range values roll over: setting MINUTE to 75 on
    // 10:20 gives 11:15.
    calendar[field] = value
    return calendar.time
}

fun Date.getDayOfMonth(): Int = getCalendarField(Calendar.DAY_OF_MONTH)
fun Date.getHourOfDay(): Int = getCalendarField(Calendar.HOUR_OF_DAY)
fun Date.getMinute(): Int = getCalendarField(Calendar.MINUTE)
/**
 * Calendar months are zero-based, so January gives 0 and December gives 11.
 */
fun Date.getMonth(): Int = getCalendarField(Calendar.MONTH)

fun Date.setHourOfDay(value: Int) {
    this.time = this.withCalendarField(Calendar.HOUR_OF_DAY, value).time
}

fun Date.setMinute(value: Int) {
    this.time = this.withCalendarField(Calendar.MINUTE, value).time
}

fun Date.setMonth(value: Int) {
    this.time = this.withCalendarField(Calendar.MONTH, value).time
}
