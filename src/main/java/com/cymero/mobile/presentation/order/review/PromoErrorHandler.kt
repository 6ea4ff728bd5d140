/*
 * On a failed promotion request, stops the promo loading indicator and still requests the order
 * calculation from the cart. It then logs the error message under a fixed event tag when the
 * message is present.
 */
package com.cymero.mobile.presentation.order.review

import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent

internal class PromoErrorHandler(val viewModel: ReviewOrderViewModel) : ErrorConsumer() {
    public override fun onError(it: KFCHttpException) {
        viewModel.apply {
            promoLoadingLive.value = false
            requestCalculateOrderFromCart()
            it.errorMessage?.let { message ->
                logNetworkEvent(message, LogStatus.ERROR, "getPromotion")
            }
        }
    }
}
