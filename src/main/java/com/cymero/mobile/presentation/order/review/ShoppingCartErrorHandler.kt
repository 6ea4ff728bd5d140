/*
 * Logs a failed cart save as an ERROR network event tagged "SAVE_MENU_TO_SHOPPING_CART", only when
 * the exception has an error message; nothing else changes.
 */
package com.cymero.mobile.presentation.order.review

import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent

class ShoppingCartErrorHandler : ErrorConsumer() {

    override fun onError(exception: KFCHttpException) {
        exception.errorMessage?.let { logNetworkEvent(it, LogStatus.ERROR, "SAVE_MENU_TO_SHOPPING_CART") }
    }
}
