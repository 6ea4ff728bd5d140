/*
 * Sets goPayRefreshEvent to false on an HTTP error, undoing what ShowVoucherLoadingOnSubscribe set
 * to true on subscription.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.rx.ErrorConsumer

class LoadingHideErrorCallback(private val viewModel: ReviewOrderViewModel): ErrorConsumer() {
    override fun onError(it: KFCHttpException) {
        viewModel.goPayRefreshEvent.value = false
    }
}
