/*
 * Callback that adds the dialog event's order detail to the cart through the activity's view
 * model.
 */
package com.cymero.mobile.presentation.order.detail

import app.order2.UnavailableMenuDialogEvent

internal class DispatchEventAction(
    private val activity: OrderDetailsActivity,
    private val event: UnavailableMenuDialogEvent
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.addOrderItemsToCart(event.orderDetail)
    }
}
