/*
 * Callback that reads the order id from the activity's intent and passes it to the view model's
 * requestCancelOrder.
 */
package com.cymero.mobile.presentation.order.detail

import com.cymero.mobile.extension.getOrderId

class ReloadOrderAction(
    private val activity: OrderDetailsActivity
) : () -> Unit {

    override fun invoke() {
        val orderId = activity.intent.getOrderId()
        activity.viewModel.requestCancelOrder(orderId)
    }
}
