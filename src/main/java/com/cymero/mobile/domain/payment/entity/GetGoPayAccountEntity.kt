/*
 * Models a GoPay account lookup: its id and status, plus optional metadata listing payment
 * options, each with a name, active flag, token and a balance kept as a string value beside its
 * currency.
 */
package com.cymero.mobile.domain.payment.entity

import androidx.annotation.Keep

@Keep
data class GetGoPayAccountEntity(
    val statusCode: String,
    val paymentType: String,
    val accountId: String,
    val accountStatus: String,
    val metadata: Metadata?
) {
    /**
     * Both the metadata and its option list are nullable, so reaching a balance needs two null
     * checks.
     */
    @Keep
    data class Metadata(
        val paymentOptions: List<PaymentOption>?
    ) {
        @Keep
        data class PaymentOption(
            val name: String,
            val active: Boolean,
            val balance: Balance,
            val token: String
        ) {
            @Keep
            data class Balance(
                val value: String,
                val currency: String
            )
        }
    }
}
