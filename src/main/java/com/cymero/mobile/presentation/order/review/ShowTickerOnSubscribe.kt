/*
 * Sets tickerLive to true as soon as the source is subscribed, before any result or error arrives.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class ShowTickerOnSubscribe(private val viewModel: ReviewOrderViewModel): Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        viewModel.tickerLive.value = true
    }
}
