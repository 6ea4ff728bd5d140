package com.cymero.mobile.utils

import androidx.annotation.Keep as k_2

/**
 * Login states covering input checks, credential results and number registration.
 */
@k_2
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
