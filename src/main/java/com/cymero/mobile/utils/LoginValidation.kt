/*
 * Result codes for the login flow, covering input checks, credential and code outcomes, and mobile
 * number registration. @Keep keeps the names.
 */
package com.cymero.mobile.utils

import androidx.annotation.Keep

@Keep
enum class LoginValidation {
    MOBILE,
    ERROR_FORMAT,
    PASSWORD,
    VALID,
    SUCCESS,
    INCORRECT_CREDENTIALS,
    INVALID_CODE,
    MOBILE_NUMBER_NOT_REGISTERED,
    MOBILE_NUMBER_REGISTERED
}
