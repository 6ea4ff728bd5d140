package com.cymero.mobile.data.otp.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as k_2

/**
 * validSMS defaults to true, and the other two fields start empty.
 */
@k_2
class SubmitOTPRequest(
        @SerializedName("otpCode") var otpCode: String = "",
        @SerializedName("requestId") var requestId: String = "",
        @SerializedName("validSMS") var validSMS: Boolean = true
)
