/*
 * Carries the phone, a new-registration flag and an exclude list for the popup banner query.
 */
package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin generates a no-arg constructor.
 */
@Keep
class PopupBannerRequestData (
    @SerializedName("phone")
    var phone: String = "",

    @SerializedName("isNewRegistration")
    var isNewRegistration: Boolean = false,

    @SerializedName("exclude")
    var exclude: List<String> = arrayListOf()

)
