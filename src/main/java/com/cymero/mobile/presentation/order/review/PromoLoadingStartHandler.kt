/*
 * Turns promo loading on at subscription; PromoInfoHandler, PromoSchemaHandler and the promo error
 * handlers turn it off again.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class PromoLoadingStartHandler(val viewModel: ReviewOrderViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.apply {
            promoLoadingLive.value = true
        }
    }
}
