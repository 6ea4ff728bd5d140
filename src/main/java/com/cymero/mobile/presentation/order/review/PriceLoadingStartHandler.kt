/*
 * Sets cateringFlagRegular when a delivery-price request is subscribed, and DeliveryPriceHandler
 * resets it once the price arrives.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class PriceLoadingStartHandler(val viewModel: ReviewOrderViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.apply {
            cateringFlagRegular.value = true
        }
    }
}
