/*
 * Produces device identifiers and checks where the app's files directory sits. The three
 * operations are a logged ANDROID_ID with a fixed prefix, a generated timestamp-plus-random ID,
 * and a path test on filesDir.
 */
package com.cymero.mobile.utils

import android.content.Context
import android.provider.Settings
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.logNetworkEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class DeviceIdentifier {

    private fun randomSuffix(): String {
        val uuid = UUID.randomUUID().toString()
        // UUID strings are laid out 8-4-4-4-12, so the last 13 characters are a hyphen plus the
        // final 12 hex digits, uppercased.
        return uuid.substring(uuid.length - 13, uuid.length).uppercase()
    }

    fun getAndroidId(context: Context): String {
        var androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        androidId = androidId.takeIf {  androidId.isNonBlank() } ?: ""
        androidId.logNetworkEvent( LogStatus.RESPONSE, DeviceIdentifier::class.java.simpleName)
        return "androidID-$androidId"
    }

    /**
     * Builds "AND-", then a yyMMddHHmmss stamp in the default time zone, then the suffix, giving
     * the form AND-<12 digits>-<12 hex>.
     */
    fun generateDeviceId(): String {
        return "AND-" +
            SimpleDateFormat(
                "yyMMddHHmmss",
                Locale.getDefault()
            ).format(Date()) +
            randomSuffix()
    }

    /**
     * Returns false only when the text before the package name in filesDir is /data/data/ or
     * /data/user/0/. A path that lacks the package name returns true.
     */
    fun isInternalStorageValid(context: Context): Boolean {
        val packageName = "com.cymero.mobile"
        val filesDir = context.filesDir.absolutePath
        val split = filesDir.split(packageName)
        return split.isEmpty() || (split[0] != "/data/data/" && split[0] != "/data/user/0/")
    }

    companion object {
    }
}
