/*
 * Request body that carries the phone number for an OTP check.
 */
package com.cymero.mobile.data.otp.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class CheckOTPRequest(@SerializedName("phone") var phone: String = "")
