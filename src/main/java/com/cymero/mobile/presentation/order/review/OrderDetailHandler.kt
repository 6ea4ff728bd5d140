/*
 * Chooses the next payment step from a fetched order's status. An order still in the initial state
 * is charged through the account-charge call. Any other status clears the pending merchant id and
 * goes through processPayment with the values captured at construction.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.order.entity.OrderDetailEntity

internal class OrderDetailHandler(
    val viewModel: ReviewOrderViewModel,
    val paymentMethodToken: String,
    val orderType: String,
    val paymentType: String,
    val paymentMethodCode: String,
    val voucherUserId: String
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val orderDetailResult = result as OrderDetailEntity
        with(viewModel) {
            blocking.value = false
            when (orderDetailResult.orderStatus) {
                // the order is not paid yet, so the GoPay account is charged for it
                "INIT" -> {
                    // goPayBalance is converted with toInt() for the gross amount, and
                    // pendingMerchantId is sent in the order-id position.
                    chargeGoPayAccount(
                        goPayMerchantId,
                        goPayAccountId,
                        paymentMethodToken,
                        pendingMerchantId,
                        goPayBalance.toInt()
                    )
                }
                else -> {
                    pendingMerchantId = ""
                    processPayment(
                        orderType,
                        paymentType,
                        paymentMethodCode,
                        paymentMethodToken,
                        voucherUserId
                    )
                }
            }
        }
    }
}
