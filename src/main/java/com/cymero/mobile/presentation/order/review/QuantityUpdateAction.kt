/*
 * Action that sends the chosen quantity for one order item to the activity's view model, picking
 * increase or decrease by sign.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity

internal class QuantityUpdateAction(
    private val newQuantity: Int,
    private val activity: ReviewOrderActivity,
    private val menu: CalculateOrderEntity.OrderItem,
) : () -> Unit {
    override fun invoke() {
        // A zero or negative newQuantity takes the decrease branch with that same value; for
        // example, 0 calls decreaseQuantity(…, 0).
        if (newQuantity > 0) {
            activity.viewModel.increaseQuantity(menu.menuItemCode, menu.menuGroupCode, newQuantity)
        } else {
            activity.viewModel.decreaseQuantity(menu.menuItemCode, menu.menuGroupCode, newQuantity)
        }
    }
}
