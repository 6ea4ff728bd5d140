package com.cymero.mobile.data.otp.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as k_2

/**
 * This request carries only the phone number, which starts out empty.
 */
@k_2
class CheckOTPRequest(@SerializedName("phone") var phone: String = "")
