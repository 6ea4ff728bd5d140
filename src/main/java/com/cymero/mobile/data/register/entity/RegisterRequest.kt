/*
 * Registration body serialised by Gson with capitalised keys, nesting loyalty info and a profile;
 * device details are filled in from the platform unless passed.
 */
package com.cymero.mobile.data.register.entity

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Phone, password, client IP and root status have no default and must be given; the OS version and
 * model are read from Build when the instance is constructed.
 */
class RegisterRequest(
    @SerializedName("Phone")
    var phone: String,
    @SerializedName("Password")
    var password: String,
    @SerializedName("DeviceId")
    var deviceId: String? = null,
    @SerializedName("FirstLogin")
    var firstLogin: String = "Android",
    @SerializedName("LoyaltyInfo")
    var loyaltyInfo: LoyaltyInfoRequest = LoyaltyInfoRequest(),
    @SerializedName("Profile")
    var profile: ProfileRequest = ProfileRequest(),
    @SerializedName("AppVersion")
    var appVersion: String = "3.1.1",
    @SerializedName("OsVersion")
    var osVersion: String = Build.VERSION.RELEASE,
    @SerializedName("DeviceModel")
    var deviceModel: String = Build.MODEL,
    @SerializedName("ClientIp")
    var clientIp: String,
    @SerializedName("OsType")
    var osType: String = OS_TYPE,
    @SerializedName("DeviceRoot")
    var deviceRoot: String,
    @SerializedName("ClientRequestId")
    var clientRequestId: String? = null
) {
    companion object {
        /**
         * Default for osType, sent as the OsType value.
         */
        const val OS_TYPE = "ANDROID"
    }
}
