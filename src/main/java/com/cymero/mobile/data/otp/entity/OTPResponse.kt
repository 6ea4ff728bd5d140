/*
 * Wrapper for OTP replies, with message and code strings plus optional OTPDetails under the data
 * key. Each field is null when its key is absent.
 */
package com.cymero.mobile.data.otp.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OTPResponse(@SerializedName("message") val message: String? = null,
                  @SerializedName("code") val code: String? = null,
                  @SerializedName("data") val data: OTPDetails? = null)
