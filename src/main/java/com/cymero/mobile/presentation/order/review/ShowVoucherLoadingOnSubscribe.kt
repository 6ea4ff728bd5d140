/*
 * On subscription, sets goPayRefreshEvent to true; LoadingHideErrorCallback sets it back to false
 * on an HTTP error.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class ShowVoucherLoadingOnSubscribe(private val viewModel: ReviewOrderViewModel): Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        viewModel.goPayRefreshEvent.value = true
    }
}
