/*
 * Gson-mapped feedback payload carrying a rating and a suggestion, plus device fields that default
 * to the Android OS type, the running OS release and a fixed app version.
 */
package com.cymero.mobile.data.order.entity

import android.os.Build
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class FeedbackRequest(
    @SerializedName("rating")
    var rating: Double = 0.0,

    @SerializedName("suggestion")
    var suggestion: String = "",

    @SerializedName("os_type")
    var osType: String = OS_TYPE,

    @SerializedName("os_version")
    var osVersion: String = Build.VERSION.RELEASE,

    @SerializedName("app_version")
    var appVersion: String = "3.1.1"
) {
    @Keep
    companion object {
        const val OS_TYPE = "ANDROID"
    }
}
