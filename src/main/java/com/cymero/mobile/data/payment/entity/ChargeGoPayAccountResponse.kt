/*
 * Models the charge reply, which Gson fills from snake_case JSON keys rather than the camelCase
 * keys of the request. gross_amount arrives as a String, not an Int as in the request. Only
 * actions is declared nullable, so a reply without it leaves the list null rather than empty.
 */
package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChargeGoPayAccountResponse(
    @field:SerializedName("status_code")
    val statusCode: String,
    @field:SerializedName("status_message")
    val statusMessage: String,
    @field:SerializedName("transaction_id")
    val transactionId: String,
    @field:SerializedName("order_id")
    val orderId: String,
    @field:SerializedName("merchant_id")
    val merchantId: String,
    @field:SerializedName("gross_amount")
    val grossAmount: String,
    @field:SerializedName("currency")
    val currency: String,
    @field:SerializedName("payment_type")
    val paymentType: String,
    @field:SerializedName("transaction_time")
    val transactionTime: String,
    @field:SerializedName("transaction_status")
    val transactionStatus: String,
    @field:SerializedName("fraud_status")
    val fraudStatus: String,
    @field:SerializedName("actions")
    val actions: List<VerificationLink>?,
    @field:SerializedName("expiry_time")
    val expiryTime: String
) {
    /**
     * Each entry in actions pairs a link name with its HTTP method and URL.
     */
    @Keep
    data class VerificationLink(
        @field:SerializedName("name")
        val name: String,
        @field:SerializedName("method")
        val method: String,
        @field:SerializedName("url")
        val url: String
    )
}
