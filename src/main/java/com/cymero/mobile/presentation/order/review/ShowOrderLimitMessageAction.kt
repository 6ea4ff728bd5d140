/*
 * Shows the maximum-order-limit message from string resources in an OK message each time it is
 * invoked.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.R

internal class ShowOrderLimitMessageAction(private val activity: ReviewOrderActivity) : Function0<Unit> {
    override fun invoke() {
        val message = activity.getString(R.string.maximum_order_limit_message)
        activity.showOkMessage(message)
    }
}
