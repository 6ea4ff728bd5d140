/*
 * Registration status codes; @Keep stops code shrinking from removing or renaming the enum, so its
 * names survive in release builds.
 */
package com.cymero.mobile.presentation.register

import androidx.annotation.Keep

@Keep
enum class RegisterStatus {

    EMPTY_NAME,
    EMPTY_MOBILE,
    EMPTY_BIRTH,
    EMPTY_GENDER,
    EMPTY_ALL,

    PHONE_INVALID,

    STEP1_VALID,
    ACCOUNT_EXISTS,
    CONTINUE_REGISTER,
    NEW_ACCOUNT,
    EMAIL_INVALID
}
