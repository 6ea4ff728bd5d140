/*
 * On subscription, sets blocking to true; the submit order error and result handlers post false to
 * it.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class ShowSubmitLoadingOnSubscribe(private val viewModel: ReviewOrderViewModel): Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        viewModel.blocking.value = true
    }
}
