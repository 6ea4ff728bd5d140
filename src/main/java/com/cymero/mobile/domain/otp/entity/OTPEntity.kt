/*
 * Mutable OTP state holder without data-class equality, so instances compare by reference; attempt
 * counters and time remaining default to null.
 */
package com.cymero.mobile.domain.otp.entity

class OTPEntity (
    var otpTimeLimitRemaining: Int? = null,
    var otpLimit: String? = "",
    var otpSent: Boolean = false,
    var submitAttemptLeft: Int? = null,
    var resendWhatsappAttemptLeft: Int? = null,
    var resendSMSAttemptLeft: Int? = null,
    var requestId: String? = null,
    var otpSuccess: Boolean? = false,
    var customToken: String? = "",
    var type: String? = ""
)
