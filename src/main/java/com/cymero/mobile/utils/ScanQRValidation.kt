/*
 * States and outcomes of QR scanning, from pausing and resuming the scanner to success and error
 * results. @Keep keeps the names.
 */
package com.cymero.mobile.utils

import androidx.annotation.Keep

@Keep
enum class ScanQRValidation {
    PAUSE_SCANNING,
    RESUME_SCANNING,
    SUCCESS,
    ERROR,
    CLOSED_OR_MAINTENANCE_1158,
    OPERATIONAL_HOURS_NOT_MATCH_1149
}
