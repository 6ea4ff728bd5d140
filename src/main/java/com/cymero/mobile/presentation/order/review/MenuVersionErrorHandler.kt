/*
 * Handles a failed menu-version request by ending the promo loading state and marking the promo as
 * not eligible. It still recalculates the order from the cart afterwards. The error message is
 * logged under a fixed tag only when it is present.
 */
package com.cymero.mobile.presentation.order.review

import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.presentation.order.menu.PromoSchemaStatus
import app.common.result.Resource

internal class MenuVersionErrorHandler(val viewModel: ReviewOrderViewModel) : ErrorConsumer() {
    public override fun onError(it: KFCHttpException) {
        viewModel.apply {
            promoLoadingLive.value = false
            promoSchemaEvent.setValue(Resource(status = PromoSchemaStatus.NOT_ELIGIBLE))
            requestCalculateOrderFromCart()
            it.errorMessage?.let { message ->
                logNetworkEvent(message, LogStatus.ERROR, "GET_MENU_VERSION")
            }
        }
    }
}
