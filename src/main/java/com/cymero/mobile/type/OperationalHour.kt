/*
 * Parses a time of day packed as an integer in HHMMSS form, such as 93000 for 09:30:00, into
 * two-digit hour, minute and AM/PM strings. Values out of range are rejected when the object is
 * built.
 */
package com.cymero.mobile.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperationalHour(private val rawValue: Int) : Parcelable {

    /**
     * Left-pads to six digits, so 93000 becomes "093000" and each field sits at a fixed position.
     */
    private val paddedValue: String = rawValue.toString().padStart(6, '0')

    private val hour24 = paddedValue.slice(0..1).toInt()
    /**
     * Maps the 24-hour clock to the 12-hour clock: 0 gives 12, 13 gives 1, and 12 stays 12.
     */
    private val hour12 = if (hour24 == 0) 12
    else if (hour24 > 12) hour24 - 12
    else hour24
    private val minute = paddedValue.slice(2..3).toInt()
    private val second = paddedValue.slice(4..5).toInt()

    val hour24String = hour24.formatTwoDigits()
    val hour12String = hour12.formatTwoDigits()
    val minuteString = minute.formatTwoDigits()
    private val secondString = second.formatTwoDigits()

    //AM = 00:00:00 - 11:59:59
    private val isAm = hour24 in 0..11

    //PM = 12:00:00 - 23:59:59
    private val isPm = hour24 in 12..23

    /**
     * Hours 0 to 11 give "AM"; all other hours give "PM".
     */
    val amPm = if (isAm) "AM" else "PM"

    /**
     * Runs after all the property initializers above, so every field is already derived from
     * rawValue. For example, 126000 passes the range check but fails because its minute is 60.
     */
    init {
        checkValid(rawValue in 0 until 235960)
        checkValid(hour24 in 0..23)
        checkValid(minute in 0..59)
        checkValid(second in 0..59)
    }

    private fun Int.formatTwoDigits(): String {
        return this.toString().padStart(2, '0')
    }

    private fun checkValid(condition: Boolean) {
        require(condition) {
            "Invalid time: $rawValue"
        }
    }

    companion object

}
