package com.cymero.mobile.presentation.register

import tf.k_2

/**
 * States a registration form can be in, from empty fields onward.
 */
@k_2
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
