/*
 * Request body for sending an OTP, with phone, type and source strings that each default to empty.
 */
package com.cymero.mobile.data.otp.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OTPRequest(@SerializedName("phone") var phone: String = "",
                 @SerializedName("type") var type: String = "",
                 @SerializedName("source") var source: String = ""
)
