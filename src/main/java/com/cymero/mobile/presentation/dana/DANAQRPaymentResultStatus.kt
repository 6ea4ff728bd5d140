/*
 * Outcome of a QR payment; a pending payment maps to NEED_CHALLENGE.
 */
package com.cymero.mobile.presentation.dana

enum class DANAQRPaymentResultStatus {
    SUCCESS, FAILED, NEED_CHALLENGE, ERROR
}
