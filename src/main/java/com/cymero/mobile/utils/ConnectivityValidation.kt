/*
 * Two states that report whether internet access is available. @Keep preserves the names.
 */
package com.cymero.mobile.utils

import androidx.annotation.Keep

@Keep
enum class ConnectivityValidation {
    INTERNET_INACTIVE,
    INTERNET_ACTIVE
}
