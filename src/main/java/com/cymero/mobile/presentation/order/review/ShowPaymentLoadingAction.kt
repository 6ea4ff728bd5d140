/*
 * On subscription, publishes a new Resource.Loading to linkGoPayResult; this Resource is imported
 * from app.preferences, not app.common.result.
 */
package com.cymero.mobile.presentation.order.review

import app.preferences.Resource
import io.reactivex.disposables.Disposable

class ShowPaymentLoadingAction(
    private val model: ReviewOrderViewModel
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        model.linkGoPayResult.value = Resource.Loading()
    }
}
