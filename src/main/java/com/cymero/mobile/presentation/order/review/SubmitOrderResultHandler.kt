/*
 * Handles a successful order submission. It clears blocking, and if the result has a notification
 * message it passes that to onMessageNotif and stops. Otherwise it stores the default payment
 * method when a cart is present and replaces grandTotal with the order amount. It then either
 * charges GoPay or posts SUCCESS to orderErrorEvent.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import com.cymero.mobile.presentation.order.review.status.SubmitOrderStatus
import logging.AppLogger
import app.common.result.Resource

class SubmitOrderResultHandler(private val viewModel: ReviewOrderViewModel, private val paymentMethodCode: String?, private val paymentMethodToken: String?): Function1<OrderResultEntity, Unit> {
    override fun invoke(result: OrderResultEntity) {
        with(viewModel) {
            blocking.postValue(false)

            if (result.messageNotif != null)
                onMessageNotif(
                    messageNotif = result.messageNotif
                )
            else {
                (shoppingCartLive.value as ShoppingCartEntity?)?.let {
                    // The cart's contents are not used, only its presence. orEmpty stores an empty
                    // code when paymentMethodCode is null.
                    sharedPrefsValue.setDefaultPayment(paymentMethodCode.orEmpty())
                }

                AppLogger
                    .tag("DEBUG")
                    .log("paymentAmount: $grandTotal -> ${result.orderAmount.toDouble()}")

                grandTotal = result.orderAmount.toDouble()

                // Only the exact code GPY takes the charge path. The order id becomes
                // pendingMerchantId and the stored GoPay ids are reused. The amount is truncated
                // by toInt, for example 12.9 becomes 12.
                if (paymentMethodCode == "GPY") {
                    pendingMerchantId = result.orderId
                    goPayBalance = result.orderAmount.toDouble()

                    chargeGoPayAccount(
                        goPayMerchantId,
                        goPayAccountId,
                        paymentMethodToken,
                        pendingMerchantId,
                        goPayBalance.toInt()
                    )
                } else {
                    orderErrorEvent.postValue(Resource(SubmitOrderStatus.SUCCESS, result))
                }
            }
        }
    }
}
