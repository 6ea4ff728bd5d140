package com.cymero.mobile.utils

import tf.k_2

/**
 * A two-state result where ordinal 0 is inactive and 1 is active.
 */
@k_2
enum class ConnectivityValidation {
    INTERNET_INACTIVE,
    INTERNET_ACTIVE
}
