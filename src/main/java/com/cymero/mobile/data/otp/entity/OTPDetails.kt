/*
 * Describes the OTP state the server returns, such as remaining time, resend and submit attempts,
 * the request id and a custom token.
 */
package com.cymero.mobile.data.otp.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field is nullable with a null default, so a key absent from the JSON stays null rather
 * than becoming zero or false.
 */
@Keep
class OTPDetails(@SerializedName("otpTimeLimitRemaining") val otpTimeLimitRemaining: Int? = null,
                 @SerializedName("otpSent") val otpSent: Boolean? = null,
                 @SerializedName("resendWhatsappAttemptLeft") val resendWhatsappAttemptLeft: Int? = null,
                 @SerializedName("resendSMSAttemptLeft") val resendSMSAttemptLeft: Int? = null,
                 @SerializedName("otpLimit") val otpLimit: String? = null,
                 @SerializedName("submitAttemptLeft") val submitAttemptLeft: Int? = null,
                 @SerializedName("requestId") val requestId: String? = null,
                 @SerializedName("customToken") val customToken: String? = null
)
