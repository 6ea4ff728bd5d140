/*
 * Sets submitOrderLoading when the order-submit stream is subscribed, before any result or error
 * arrives.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class SubmitStartHandler(val viewModel: ReviewOrderViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.apply {
            submitOrderLoading.value = true
        }
    }
}
