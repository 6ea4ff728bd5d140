/*
 * Marks a regenerate attempt as either SUCCESS or EXPIRED, and @Keep stops code shrinking from
 * removing or renaming the constants.
 */
package com.cymero.mobile.presentation.order

import androidx.annotation.Keep

@Keep
enum class OttopayRegenerateStatus {
    SUCCESS, EXPIRED
}
