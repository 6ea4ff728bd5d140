/*
 * Sets the view model's deliveryMethodState flag back to false when an HTTP error reaches this
 * consumer.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.rx.ErrorConsumer

class CateringDeliveryTimeErrorCallback(private val viewModel: ReviewOrderViewModel): ErrorConsumer() {
    override fun onError(it: KFCHttpException) {
        viewModel.deliveryMethodState.value = false
    }
}
