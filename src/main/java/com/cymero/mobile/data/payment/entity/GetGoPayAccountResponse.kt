package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * metadata and its paymentOptions are both nullable, so reaching an option's token needs two null
 * checks.
 */
@k_2
data class GetGoPayAccountResponse(
    @field:c_2("status_code")
    val statusCode: String,
    @field:c_2("payment_type")
    val paymentType: String,
    @field:c_2("account_id")
    val accountId: String,
    @field:c_2("account_status")
    val accountStatus: String,
    @field:c_2("metadata")
    val metadata: Metadata?
) {
    @k_2
    data class Metadata(
        @field:c_2("payment_options")
        val paymentOptions: List<PaymentOption>?
    ) {
        @k_2
        data class PaymentOption(
            @field:c_2("name")
            val name: String,
            @field:c_2("active")
            val active: Boolean,
            @field:c_2("balance")
            val balance: Balance,
            @field:c_2("token")
            val token: String
        ) {
            /**
             * value is held as a String, not a number, with its currency beside it.
             */
            @k_2
            data class Balance(
                @field:c_2("value")
                val value: String,
                @field:c_2("currency")
                val currency: String
            )
        }
    }
}
