/*
 * On subscription, sets deliveryMethodState to true; the catering error callback and the voucher
 * handler reset it.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class LoadingStartAction(private val viewModel: ReviewOrderViewModel): Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        viewModel.deliveryMethodState.value = true
    }
}
