/*
 * Error handler that clears the blocking flag, then hands the HTTP error to handleException with a
 * PostResultHandler bound to the same view model.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.error.handleException
import app.rx.ErrorConsumer

internal class OnErrorHandled(
    private val viewModel: ReviewOrderViewModel
) : ErrorConsumer() {
    override fun onError(it: KFCHttpException) {
        viewModel.blocking.value = false
        it.handleException(PostResultHandler((viewModel)))
    }
}
