/*
 * Builds the list of linked payment methods. It adds one entry for each method in the
 * link-accounts response, then appends a DANA entry when the DANA kit reports a session. GOPAY
 * entries get a code and a logo, while other methods keep an empty code and a zero logo.
 */
package account

import com.cymero.mobile.R
import com.cymero.mobile.data.account.entity.LinkAccountsResponse
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import id.dana.lib.initialization.DanaApiKit
import request.RequestMapper

object LinkedPaymentMethodMapper : RequestMapper<LinkAccountsResponse, List<PaymentMethodEntity>>() {

    override fun doMap(oldItem: LinkAccountsResponse): List<PaymentMethodEntity> {
        val mapped = mutableListOf<PaymentMethodEntity>()

        if (oldItem.data.isNotEmpty()) {
            oldItem.data.forEach { payment ->
                val account = payment.accounts?.firstOrNull {
                    !it.merchantId.isNullOrEmpty() && !it.accountId.isNullOrEmpty()
                }
                mapped += PaymentMethodEntity(
                    code = if (payment.paymentMethod == "GOPAY") "GPY" else "",
                    methodType = payment.paymentMethod.orEmpty(),
                    logo = if (payment.paymentMethod == "GOPAY") R.drawable.ic_payment_logo_gopay else 0,
                    bindStatus = "binded",
                    merchantID = account?.merchantId.orEmpty(),
                    accountId = account?.accountId.orEmpty()
                )
            }
        }

        // This entry is added after the response entries, so when present DANA is last, and it is
        // marked need_refresh rather than binded.
        if (DanaApiKit.hasSession()) {
            mapped += PaymentMethodEntity(
                code = "DNA",
                methodType = "DANA",
                logo = R.drawable.ic_dana_logo_typography_2,
                bindStatus = "need_refresh"
            )
        }
        return mapped
    }
}
