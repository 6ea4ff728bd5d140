/*
 * Models the outcome of charging a GoPay account as plain strings, except the transaction status,
 * which is a MidtransTransactionStatus, and two verification links that may each be null.
 */
package com.cymero.mobile.domain.payment.entity

import com.cymero.mobile.domain.common.MidtransTransactionStatus
import androidx.annotation.Keep

@Keep
data class ChargeGoPayAccountEntity(
    val statusCode: String,
    val statusMessage: String,
    val transactionId: String,
    val orderId: String,
    val merchantId: String,
    val grossAmount: String,
    val currency: String,
    val paymentType: String,
    val transactionTime: String,
    val transactionStatus: MidtransTransactionStatus,
    val fraudStatus: String,
    val verificationLinkApp: VerificationLink?,
    val verificationLinkUrl: VerificationLink?,
    val expiryTime: String
){
    /**
     * Each link pairs a name, method and URL with the order it belongs to.
     */
    @Keep
    data class VerificationLink(
        val name: String,
        val method: String,
        val url: String,
        val orderId: String
    )
}
