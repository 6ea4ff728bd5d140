/*
 * Holds a user's profile as a data class, so equality and copy cover every property; language
 * defaults to "EN" and only campaignName may be null.
 */
package com.cymero.mobile.domain.account.entity

import androidx.annotation.Keep

@Keep
data class UserProfileEntity(
    var email: String = "",
    var birthDate: Long = 0,
    var fullName: String = "",
    var gender: String = "",
    var danaPublicID: String = "",
    var photoUrl: String = "",
    var language: String = "EN",
    var pushToken: String = "",
    var kfcSession: String = "",
    /** Nama campaign; boleh null. */
    var campaignName: String? = null
)
