/*
 * Returns the short name of the device's default time zone, localized for the given language tag.
 */
package com.cymero.mobile.utils

import java.util.Locale
import java.util.TimeZone

object TimeZoneNameHelper {
    fun getTimeZoneName(language: String = "id"): String {
        // Passing false requests the standard-time name even while daylight saving time is in
        // effect.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.forLanguageTag(language))
    }
}
