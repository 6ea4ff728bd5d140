/*
 * On subscription, sets userVouchersLive to true; LoadingCompleteAction and
 * ShoppingCartLoadErrorHandler set it back to false.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

class ShowPaymentLoadingStartAction(
    private val model: ReviewOrderViewModel
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        model.userVouchersLive.value = true
    }
}
