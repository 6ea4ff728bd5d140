/*
 * Callback that asks the activity's view model to recalculate the order from the cart.
 */
package com.cymero.mobile.presentation.order.review

internal class CalculateOrderReloadAction(private val activity: ReviewOrderActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.requestCalculateOrderFromCart()
    }
}
