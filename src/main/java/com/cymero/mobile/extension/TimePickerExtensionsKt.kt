/*
 * Reads and writes a TimePicker's hour and minute across API levels.
 */
package com.cymero.mobile.extension

import android.os.Build
import android.widget.TimePicker

fun TimePicker.setHourCompat(value: Int) {
    // hour and minute exist from API 23. Older versions use the deprecated currentHour and
    // currentMinute instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) this.hour = value else this.currentHour = value
}

fun TimePicker.setMinuteCompat(value: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) this.minute = value else this.currentMinute = value
}

fun TimePicker.getHourCompat(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) this.hour else this.currentHour
}

fun TimePicker.getMinuteCompat(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) this.minute else this.currentMinute
}
