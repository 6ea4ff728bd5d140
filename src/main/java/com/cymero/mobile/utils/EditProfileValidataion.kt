/*
 * Result codes for the profile-editing flow. @Keep keeps the names.
 */
package com.cymero.mobile.utils

import androidx.annotation.Keep

@Keep
enum class EditProfileValidataion {
    SUCCESS,
    INTERNET_INACTIVE,
    ERROR_FORMAT,
    VALID,
    FAILED,
    FULLNAME
}
