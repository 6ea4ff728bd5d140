/*
 * After a failed cart call, clears userVouchersLive, then logs the error message, if any, under
 * the same "SAVE_MENU_TO_SHOPPING_CART" tag that ShoppingCartErrorHandler uses.
 */
package com.cymero.mobile.presentation.order.review

import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent

class ShoppingCartLoadErrorHandler(
    private val model: ReviewOrderViewModel
) : ErrorConsumer() {

    override fun onError(exception: KFCHttpException) {
        model.userVouchersLive.value = false
        exception.errorMessage?.let { logNetworkEvent(it, LogStatus.ERROR, "SAVE_MENU_TO_SHOPPING_CART") }
    }
}
