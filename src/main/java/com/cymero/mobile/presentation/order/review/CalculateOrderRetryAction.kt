/*
 * Each invocation asks the activity's view model again for the order calculation from the cart.
 */
package com.cymero.mobile.presentation.order.review

internal class CalculateOrderRetryAction(private val activity: ReviewOrderActivity) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.requestCalculateOrderFromCart()
    }
}
