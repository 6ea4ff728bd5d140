/*
 * Handles a cart-loading error by clearing the blocking flag and logging the HTTP error message as
 * a network event with the cart request tag.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent
import app.rx.ErrorConsumer

internal class OnCartError(
    private val viewModel: ReviewOrderViewModel
) : ErrorConsumer() {
    override fun onError(it: KFCHttpException) {
        viewModel.blocking.value = false
        // A null message skips logging, but the blocking flag is still cleared first.
        it.message?.let {
            logNetworkEvent(it, LogStatus.ERROR, "GET_MENU_FROM_SHOPPING_CART")
        }
    }
}
