/*
 * Converts between Unix timestamps in seconds and formatted date strings, using the default locale
 * and time zone. DateUtils exposes the same two extensions as plain calls.
 */
package com.cymero.mobile.utils

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.formatTimestamp(dateFormat: String): String {
    val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
    // The input is in seconds and is scaled to milliseconds, so 1 becomes 1000.
    calendar.timeInMillis = this * 1000
    return DateFormat.format(dateFormat, calendar).toString()
}

fun String.parseTimestamp(dateFormat: String): Long {
    val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
    var parsedDate: Date? = null
    parsedDate = simpleDateFormat.parse(this)
    // A null parse result falls back to the current time.
    if (parsedDate == null) {
        parsedDate = Date()
    }
    // Integer division truncates milliseconds to whole seconds.
    return parsedDate.time / 1000
}

object DateUtils {

    fun formatTimestamp(timestamp: Long, dateFormat: String): String = timestamp.formatTimestamp(dateFormat)

    fun parseTimestamp(date: String, dateFormat: String): Long = date.parseTimestamp(dateFormat)
}
