/*
 * Applies a successful order calculation to the review screen. It clears the voucher loading flag
 * and publishes the result and its total. It then chains the next request by order type: a
 * delivery-time fetch for catering carts, or a one-time payment-method fetch for other carts.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

internal class CalculateOrderHandler(val viewModel: ReviewOrderViewModel) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val calculateOrderResult = result as CalculateOrderEntity

        with(viewModel) {
            voucherLiveLoading.value = false
            voucherLiveResult.value = calculateOrderResult
            grandTotal = calculateOrderResult.totalSales.toDouble()
            updateOrderSummary()

            val shoppingCartEntity = shoppingCartLive.value as ShoppingCartEntity?
            val deliveryType = if (shoppingCartEntity?.deliveryType.isNullOrEmpty()) {
                "KFC"
            } else shoppingCartEntity?.deliveryType

            // catering orders load the delivery time instead of the payment methods
            if (shoppingCartEntity?.orderType != "CAT" && paymentMethodsList.isEmpty()) {
                // Runs only while the payment-method list is still empty, so repeated calculations
                // do not fetch it again.
                fetchPaymentMethodsFor(
                    shoppingCartEntity?.orderType,
                    shoppingCartEntity?.outletCode,
                    deliveryType,
                    amount = calculateOrderResult.totalSales
                )
            }else{
                if (shoppingCartEntity?.orderType == "CAT") onFetchCateringDeliveryTime()
            }

            // A notification message takes priority, and unavailable menus are published only when
            // there is none.
            calculateOrderResult.messageNotif?.let { onMessageNotif(it) }
                ?: if (calculateOrderResult.unavailableMenus.isNotEmpty()) unavailableMenuEvent.setValue(
                    calculateOrderResult.unavailableMenus
                ) else Unit
        }
    }
}
