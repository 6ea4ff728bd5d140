/*
 * After a successful GoPay charge, it clears the blocking flag, passes the charge result to the
 * view model, then reloads the payment methods.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity

internal class OnGoPayCharged(
    private val viewModel: ReviewOrderViewModel
) : (ChargeGoPayAccountEntity) -> Unit {
    override fun invoke(entity: ChargeGoPayAccountEntity) {
        viewModel.blocking.value = false
        viewModel.onChargeResult(entity)
        viewModel.refreshPaymentMethods()
    }
}
