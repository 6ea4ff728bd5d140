/*
 * On any throwable, clears cateringFlagRegular, logs the error and resets deliveryMethodStateLive
 * to null. It then calls onRequestCalculateOrder again with the same request data, so each failure
 * starts one more calculation.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import logging.AppLogger

internal class ReviewOrderRetryOnError(private val viewModel: ReviewOrderViewModel, private val request: ReviewOrderRequestData): Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        with(viewModel) {
            cateringFlagRegular.value = false
            AppLogger.logError(it)
            deliveryMethodStateLive.value = null
            onRequestCalculateOrder(request)
        }
    }
}
