/*
 * Forwards any Resource it receives, whatever its status, to paymentErrorEventLive on the review
 * view model.
 */
package com.cymero.mobile.presentation.order.review

import app.common.result.Resource

internal class ErrorResultHandler(val viewModel: ReviewOrderViewModel) : (Resource<Any>) -> Unit {
    override fun invoke(res: Resource<Any>) {
        viewModel.apply {
            paymentErrorEventLive.setValue(res)
        }
    }
}
