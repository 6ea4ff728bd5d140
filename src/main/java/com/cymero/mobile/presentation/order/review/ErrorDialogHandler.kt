/*
 * Reports an HTTP error by releasing the blocking state and passing the exception to
 * handleException, whose result reaches paymentErrorEventLive through ErrorResultHandler.
 */
package com.cymero.mobile.presentation.order.review

import app.error.handleException
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException

internal class ErrorDialogHandler(val viewModel: ReviewOrderViewModel) : ErrorConsumer() {
    public override fun onError(it: KFCHttpException) {
        viewModel.apply {
            blocking.value = false
            it.handleException(ErrorResultHandler(viewModel), true)
        }
    }
}
