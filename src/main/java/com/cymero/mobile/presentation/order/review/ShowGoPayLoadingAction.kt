/*
 * On subscription, sets promoInfoLive to true; unlike GoPayLinkStartAction it leaves the refresh
 * flag alone.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

class ShowGoPayLoadingAction(
    private val model: ReviewOrderViewModel
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        model.promoInfoLive.value = true
    }
}
