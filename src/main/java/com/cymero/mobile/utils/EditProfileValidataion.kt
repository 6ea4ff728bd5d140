package com.cymero.mobile.utils

import androidx.annotation.Keep as k_2

/**
 * Edit-profile validation states, in which VALID and SUCCESS are separate constants.
 */
@k_2
enum class EditProfileValidataion {
    SUCCESS,
    INTERNET_INACTIVE,
    ERROR_FORMAT,
    VALID,
    FAILED,
    FULLNAME
}
