/*
 * Publishes every Resource it receives to paymentErrorEventLive, leaving its status and data
 * untouched.
 */
package com.cymero.mobile.presentation.order.review

import app.common.result.Resource

internal class ShowResultHandler(val viewModel: ReviewOrderViewModel) : (Resource<Any>) -> Unit {
    override fun invoke(res: Resource<Any>) {
        viewModel.apply {
            paymentErrorEventLive.setValue(res)
        }
    }
}
