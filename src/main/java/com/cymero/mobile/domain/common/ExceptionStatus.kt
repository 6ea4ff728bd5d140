/*
 * Names ten fixed exception status values; @Keep stops code shrinking from removing or renaming
 * them.
 */
package com.cymero.mobile.domain.common

import androidx.annotation.Keep

@Keep
enum class ExceptionStatus {
    NO_CONNECTION,
    DISPLAY_ERROR,
    SERVER_CONNECTION,
    SERVER_CONNECTION_RES,
    ERROR_STYLE1,
    ERROR_STYLE1_CUSTOM,
    ERROR_STYLE1_RES,
    ERROR_STYLE2,
    NOTHING_POP,
    ERROR_STYLE2_RES
}
