/*
 * Profile block that RegisterRequest nests under Profile, serialised by Gson with capitalised
 * keys.
 */
package com.cymero.mobile.data.register.entity

import com.google.gson.annotations.SerializedName

/**
 * Open for subclassing; unset fields serialise as gender M, birth date 0 and empty strings.
 */
open class ProfileRequest(
    @SerializedName("FullName")
    val fullName: String = "",
    @SerializedName("Gender")
    val gender: String = "M",
    @SerializedName("BirthDate")
    val birthDate: Long = 0L,
    @SerializedName("Email")
    val email: String = "",
    @SerializedName("CampaignName")
    val campaignName: String = "",
    @SerializedName("FcmId")
    val fcmId: String = ""
)
