/*
 * Models the result of linking a payment account: status code, payment type, account id, a parsed
 * account status, up to three optional activation links and optional metadata carrying a reference
 * id.
 */
package com.cymero.mobile.domain.payment.entity

import androidx.annotation.Keep

@Keep
data class LinkGoPayAccountEntity(
        val statusCode: String,
        val paymentType: String,
        val accountId: String,
        val accountStatus: AccountStatus,
        val activationLinkApp: ActivationLink?,
        val activationLinkUrl: ActivationLink?,
        val activationLinkDeeplink: ActivationLink?,
        val metadata: Metadata?
) {

    @Keep
    data class Metadata(
            val referenceId: String
    )


    @Keep
    data class ActivationLink(
            val name: String,
            val method: String,
            val url: String
    )

    @Keep
    sealed interface AccountStatus {
        @Keep
        object Pending : AccountStatus
        @Keep
        object Enabled : AccountStatus
        @Keep
        data class Unknown(val status: String) : AccountStatus

        @Keep
        companion object {
            /**
             * Matches the raw text exactly and case-sensitively, so "PENDING" gives Pending, while
             * "pending" or any other value becomes Unknown holding the original string.
             */
            fun from(status: String): AccountStatus =
                    when (status) {
                        "PENDING" -> Pending
                        "ENABLED" -> Enabled
                        else -> Unknown(status)
                    }
        }
    }
}
