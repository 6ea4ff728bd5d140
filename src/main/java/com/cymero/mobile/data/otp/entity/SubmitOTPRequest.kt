/*
 * Request body for submitting an OTP code with its request id, where validSMS stays true unless it
 * is set.
 */
package com.cymero.mobile.data.otp.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class SubmitOTPRequest(
        @SerializedName("otpCode") var otpCode: String = "",
        @SerializedName("requestId") var requestId: String = "",
        @SerializedName("validSMS") var validSMS: Boolean = true
)
