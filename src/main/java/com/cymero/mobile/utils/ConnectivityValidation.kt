package com.cymero.mobile.utils

import androidx.annotation.Keep as k_2

/**
 * A two-state result where ordinal 0 is inactive and 1 is active.
 */
@k_2
enum class ConnectivityValidation {
    INTERNET_INACTIVE,
    INTERNET_ACTIVE
}
