/*
 * Outcome of a payment QR code request: success or error.
 */
package com.cymero.mobile.presentation.dana

enum class DANAQRPaymentCodeStatus {
    SUCCESS, ERROR
}
