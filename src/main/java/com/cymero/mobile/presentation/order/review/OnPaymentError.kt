/*
 * Handles a payment error by clearing promoInfoLive, then passing the HTTP error to
 * handleException with a ShowResultHandler and a true flag.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.error.handleException
import app.rx.ErrorConsumer

internal class OnPaymentError(
    private val viewModel: ReviewOrderViewModel
) : ErrorConsumer() {
    override fun onError(it: KFCHttpException) {
        viewModel.promoInfoLive.value = false
        it.handleException(ShowResultHandler((viewModel)), true)
    }
}
