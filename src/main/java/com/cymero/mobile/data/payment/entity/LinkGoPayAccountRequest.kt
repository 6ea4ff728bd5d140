/*
 * Request body for linking an account with a merchant ID, phone number and country code, sent as
 * JSON through Gson; @Keep stops code shrinking from stripping the fields Gson reads.
 */
package com.cymero.mobile.data.payment.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinkGoPayAccountRequest(
    @SerializedName("merchantId") val merchantId: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("countryCode") val countryCode: String
)
