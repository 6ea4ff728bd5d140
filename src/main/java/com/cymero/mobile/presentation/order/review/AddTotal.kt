/*
 * Adds each invoked amount onto the view model's goPayAmountValue as a running sum.
 */
package com.cymero.mobile.presentation.order.review

internal class AddTotal(
    private val viewModel: ReviewOrderViewModel
) : (Double) -> Unit {
    override fun invoke(amount: Double) {
        viewModel.goPayAmountValue = viewModel.goPayAmountValue + amount
    }
}
