/*
 * Run when a subscription starts: sets promoInfoLive and the account-refresh flag to true and
 * ignores the Disposable.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

class GoPayLinkStartAction(
    private val model: ReviewOrderViewModel
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        model.run {
            promoInfoLive.value = true
            onUpdateGoPayRefreshing(true)
        }
    }
}
