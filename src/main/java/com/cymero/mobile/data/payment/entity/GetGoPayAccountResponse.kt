/*
 * Models an account lookup reply that Gson fills from snake_case keys. It holds status and account
 * fields, then nested metadata listing payment options, each with an active flag, a balance and a
 * token.
 */
package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetGoPayAccountResponse(
    @field:SerializedName("status_code")
    val statusCode: String,
    @field:SerializedName("payment_type")
    val paymentType: String,
    @field:SerializedName("account_id")
    val accountId: String,
    @field:SerializedName("account_status")
    val accountStatus: String,
    @field:SerializedName("metadata")
    val metadata: Metadata?
) {
    /**
     * Both metadata and its paymentOptions list are declared nullable, so callers must handle
     * either being absent.
     */
    @Keep
    data class Metadata(
        @field:SerializedName("payment_options")
        val paymentOptions: List<PaymentOption>?
    ) {
        /**
         * Each option has its own token, separate from the account-level accountId above.
         */
        @Keep
        data class PaymentOption(
            @field:SerializedName("name")
            val name: String,
            @field:SerializedName("active")
            val active: Boolean,
            @field:SerializedName("balance")
            val balance: Balance,
            @field:SerializedName("token")
            val token: String
        ) {
            /**
             * The balance value stays a String beside its currency code and is not parsed into a
             * number.
             */
            @Keep
            data class Balance(
                @field:SerializedName("value")
                val value: String,
                @field:SerializedName("currency")
                val currency: String
            )
        }
    }
}
