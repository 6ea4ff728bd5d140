/*
 * Applies an account lookup result to the view model: it clears the promo and refresh loading
 * flags, publishes the raw result to goPayAccountResult, then derives a payment method. A status
 * of "200" with a "GOPAY_WALLET" option gives a "binded" method carrying account id, token and
 * balance. Any other status gives a "not_binded" method with only code, type and merchant.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.toDoubleOrDefault

class GoPayAccountResultAction(
    private val model: ReviewOrderViewModel,
    private val merchantId: String
) : (Any?) -> Unit {

    /**
     * The cast throws ClassCastException for null or any other type, so only a
     * GetGoPayAccountEntity may reach this action.
     */
    override fun invoke(value: Any?) {
        (value as GetGoPayAccountEntity).run {
            model.promoInfoLive.value = false
            model.onUpdateGoPayRefreshing(false)
            model.goPayAccountResult.value = value
            if (value.statusCode == "200") {
                // If metadata or paymentOptions is null, or no option matches, a "200" result
                // leaves the account unchanged; find takes the first match.
                value.metadata
                    ?.paymentOptions
                    ?.find { it.name == "GOPAY_WALLET" }
                    ?.let {
                        // Amount and the shown balance come from the same balance text, so they
                        // always match.
                        val goPayMethod = PaymentMethodEntity(
                            code = "GPY",
                            methodType = "GOPAY",
                            accountId = value.accountId,
                            bindStatus = "binded",
                            paymentToken = it.token,
                            amount = it.balance.value.toDoubleOrDefault(),
                            balance = it.balance.value.toDoubleOrDefault().formatRupiah(),
                            merchantID = merchantId
                        )
                        model.onUpdateGoPayAccount(goPayMethod)
                    }
            } else {
                model.onUpdateGoPayAccount(
                    PaymentMethodEntity(
                        code = "GPY",
                        methodType = "GOPAY",
                        bindStatus = "not_binded",
                        merchantID = merchantId
                    )
                )
            }
        }
    }
}
