/*
 * Runs on subscription to set the voucher loading flag, which CalculateOrderHandler and
 * SubmitErrorHandler clear again.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class LoadingStartHandler(val viewModel: ReviewOrderViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.apply {
            voucherLiveLoading.value = true
        }
    }
}
