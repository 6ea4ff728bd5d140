package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Only actions may be null; every other field is declared non-nullable. The response keys are
 * snake_case, unlike the camelCase keys in the request.
 */
@k_2
data class ChargeGoPayAccountResponse(
    @field:c_2("status_code")
    val statusCode: String,
    @field:c_2("status_message")
    val statusMessage: String,
    @field:c_2("transaction_id")
    val transactionId: String,
    @field:c_2("order_id")
    val orderId: String,
    @field:c_2("merchant_id")
    val merchantId: String,
    @field:c_2("gross_amount")
    val grossAmount: String,
    @field:c_2("currency")
    val currency: String,
    @field:c_2("payment_type")
    val paymentType: String,
    @field:c_2("transaction_time")
    val transactionTime: String,
    @field:c_2("transaction_status")
    val transactionStatus: String,
    @field:c_2("fraud_status")
    val fraudStatus: String,
    @field:c_2("actions")
    val actions: List<VerificationLink>?,
    @field:c_2("expiry_time")
    val expiryTime: String
) {
    /**
     * Callers must handle actions being null, not just an empty list.
     */
    @k_2
    data class VerificationLink(
        @field:c_2("name")
        val name: String,
        @field:c_2("method")
        val method: String,
        @field:c_2("url")
        val url: String
    )
}
