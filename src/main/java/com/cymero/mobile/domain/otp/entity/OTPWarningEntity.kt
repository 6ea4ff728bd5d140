/*
 * Mutable OTP warning whose integer type, time type and time all default to zero.
 */
package com.cymero.mobile.domain.otp.entity

data class OTPWarningEntity (
    var type: Int = 0,
    var timeType: Int = 0,
    var time: Int = 0
)
