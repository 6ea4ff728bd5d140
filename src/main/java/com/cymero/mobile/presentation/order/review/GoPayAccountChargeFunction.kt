/*
 * Packages the values needed to charge a linked payment account into a function of the token, so
 * the charge request is built and sent only when the function is invoked.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.payment.entity.ChargeGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity
import io.reactivex.SingleSource

internal class GoPayAccountChargeFunction(
    val viewModel: ReviewOrderViewModel,
    val merchantId: String,
    val accountId: String,
    val paymentOptionToken: String,
    val orderId: String,
    val grossAmount: Int
) : (String) -> SingleSource<out ChargeGoPayAccountEntity> {
    /**
     * The five captured values go into the request in constructor order, with grossAmount as an
     * Int.
     */
    override fun invoke(token: String): SingleSource<out ChargeGoPayAccountEntity> =
        viewModel.chargeGoPayUseCase.execute(
            token, ChargeGoPayAccountRequest(
                merchantId, accountId, paymentOptionToken, orderId, grossAmount
            )
        )
}
