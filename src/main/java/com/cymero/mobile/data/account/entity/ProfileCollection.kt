/*
 * Maps a profile Firestore document onto Kotlin properties. The constructor defaults give the
 * no-argument constructor the Firestore mapper needs, and the companion holds the collection and
 * field-name strings.
 */
package com.cymero.mobile.data.account.entity

import com.google.firebase.firestore.PropertyName

/**
 * campaignName is the only nullable property here, so a missing or null stored value stays null
 * rather than becoming an empty string.
 */
class ProfileCollection(
    @get:PropertyName("Email")
    @set:PropertyName("Email")
    var email: String = "",

    @get:PropertyName("BirthDate")
    @set:PropertyName("BirthDate")
    var birthDate: Long = 0,

    @get:PropertyName("FullName")
    @set:PropertyName("FullName")
    var fullName: String = "",

    @get:PropertyName("Gender")
    @set:PropertyName("Gender")
    var gender: String = "",

    @get:PropertyName("DanaPublicID")
    @set:PropertyName("DanaPublicID")
    var danaPublicID: String = "",

    @get:PropertyName("PhotoURL")
    @set:PropertyName("PhotoURL")
    var photoUrl: String = "",

    @get:PropertyName("PushToken")
    @set:PropertyName("PushToken")
    var pushToken: String = "",

    @get:PropertyName("Language")
    @set:PropertyName("Language")
    var language: String = "",

    @get:PropertyName("KFCSession")
    @set:PropertyName("KFCSession")
    var kfcSession: String = "",

    @get:PropertyName("CampaignName")
    @set:PropertyName("CampaignName")
    var campaignName: String? = null,
) {
    companion object {
        const val COLLECTION_NAME = "Profile"
        const val SESSIONS = "Sessions"
        const val PLATFORM = "Platform"
        const val PUSH_TOKEN = "PushToken"
        const val PUSH_LANGUAGE = "Language"
        const val LUP = "LUP"
        const val GENDER = "Gender"
        const val BIRTHDATE = "BirthDate"
        const val FULLNAME = "FullName"
        const val EMAIL = "Email"
    }
}
