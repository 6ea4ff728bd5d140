/*
 * Mutable OTP request payload; every field defaults to empty except validSMS, which starts true.
 */
package com.cymero.mobile.domain.otp.entity

data class OTPActionEntity (
    var action: String = "",
    var phoneNumber: String = "",
    var otpType: String = "",
    var source: String = "",
    var otpCode: String = "",
    var requestId: String = "",
    var validSMS: Boolean = true,
    var oAuthToken: String = ""
)
