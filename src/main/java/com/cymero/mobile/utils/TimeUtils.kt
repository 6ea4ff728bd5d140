/*
 * Stateless helpers for formatting and comparing times. Unix-time inputs are in seconds and are
 * multiplied by 1000 before use. The delay helpers take seconds and return milliseconds. String
 * timestamps are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss in the default locale and time
 * zone.
 */
package com.cymero.mobile.utils

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object TimeUtils {

    /**
     * Days fold into the hour count and fields are not zero-padded, so 3,725,000 ms gives "1:2:5".
     */
    fun formatDuration(millis: Long): String {
        return millis.toDuration(DurationUnit.MILLISECONDS).toComponents { h, m, s, _ ->
            "$h:$m:$s"
        }
    }

    /**
     * The offset in hours is truncated, so +5.5 becomes UTC+5 and -3.5 becomes UTC-3, with the
     * minus sign coming from the number itself.
     */
    fun getTimeZoneOffset(): String {
        val offset = TimeZone.getDefault().getOffset(Date().time) / 3600000.0
        return if (offset.toInt() < 0) "UTC${offset.toInt()}" else "UTC+${offset.toInt()}"
    }

    fun formatUnixTime(second: Long, format: String): String {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        calendar.timeInMillis = second * 1000
        return DateFormat.format(format, calendar).toString()
    }

    /**
     * Returns the parsed date at local midnight in the given format, or an empty string if parsing
     * or formatting throws.
     */
    fun formatTimestamp(timeStamp: String, format: String) : String {
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
        return try {
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val date: Date? = dateFormatter.parse(timeStamp)
            if (date != null) {
                calendar.time = date
            }
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            DateFormat.format(format, calendar).toString()
        } catch (e: Exception) {
            ""
        }
    }

    fun formatUnixTimeEnglish(second: Long, format: String): String {
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = second * 1000
        return DateFormat.format(format, calendar).toString()
    }

    /**
     * Returns 0 when now is past lastUpdateTime or when the gap already reaches updateFrequency.
     * Otherwise, with now=1000, lastUpdateTime=1100 and updateFrequency=600, the difference is
     * 500. A difference of 300 or more is reduced modulo the fixed 300-second step: 500 gives
     * 200000 ms, and 600 gives 300000 ms. Below 300, showSnack(true) fires and difference*1000 is
     * returned.
     */
    fun getRemainingDelay(now: Long, lastUpdateTime: Long,
                          updateFrequency: Long, showSnack: ((isfFrequencyWarning: Boolean) -> Unit)?) : Long {
        if (now > lastUpdateTime || lastUpdateTime - now >= updateFrequency) {
            return 0
        } else {
            val difference = updateFrequency - (lastUpdateTime - now)
            val updateFrequency = 300L
            if (difference >= updateFrequency) {
                val remainder = difference % updateFrequency
                return when {
                    remainder == 0L -> {
                        updateFrequency * 1000
                    }
                    else -> remainder * 1000
                }
            } else {
                showSnack?.invoke(true)
                return difference * 1000
            }
        }
    }

    fun formatTimeRange(start: Int, end: Int) : String {
        val formattedStart = if (start == 0) "00:00" else formatTime(start)
        val formattedEnd = if (end == 0) "00:00" else formatTime(end)
        return "$formattedStart - $formattedEnd"
    }

    /**
     * Reads time as an HHmmss-style integer left-padded to five digits, keeping hours and minutes
     * and dropping seconds: 93000 gives "9:30" and 123456 gives "12:34".
     */
    fun formatTime(time: Int) : String {
        var result = ""
        try {
           when {
               time != 0 -> {
                   val str = time.toString().padStart(5, '0')
                   val beforeColon = str.substring(0, str.length - 4)
                   val afterColon = str.substring(str.length - 4, str.length - 2)
                   result = "$beforeColon:$afterColon"
               }
               else -> {
                   result = "00:00"
               }
           }

        } catch (_: Exception) {}
        return result
    }

    /**
     * Both dates are cut to local midnight before subtracting, so tomorrow gives 1.0. Across a
     * daylight-saving change the result can be fractional. Unlike formatTimestamp, a parse failure
     * is thrown to the caller.
     */
    fun daysBetween(time: String) : Double {
        val today: Calendar = Calendar.getInstance(Locale.getDefault())
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        val endDate: Calendar = Calendar.getInstance(Locale.getDefault())
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date: Date? = dateFormatter.parse(time)
        if (date != null) {
            endDate.time = date
        }
        endDate[Calendar.HOUR_OF_DAY] = 0
        endDate[Calendar.MINUTE] = 0
        endDate[Calendar.SECOND] = 0
        endDate[Calendar.MILLISECOND] = 0
        val diff: Long = endDate.time.time - today.time.time
        return diff.toDouble() / (1000 * 60 * 60 * 24)
    }

    fun isExpired(timestamp: Long) : Boolean {
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        return currentTimeInSeconds < timestamp - 3600
    }

    /**
     * Uses the same check as getRemainingDelay but without the 300-second step: now=1000,
     * lastUpdateTime=1100 and interval 600 give (600-100)*1000 = 500000 ms.
     */
    fun computeDelay(now: Long, lastUpdateTime: Long,
                             intervalInSeconds: Long)  : Long {

        return if (now > lastUpdateTime || lastUpdateTime - now >= intervalInSeconds) {
            0
        } else {
            (intervalInSeconds - (lastUpdateTime - now)) * 1000
        }

    }

    /**
     * Returns epoch seconds, matching the second-based inputs of the other helpers.
     */
    fun timeFromNow(secondsFromNow: Long) : Long {
        val now = System.currentTimeMillis() / 1000
        return now + secondsFromNow
    }
}
