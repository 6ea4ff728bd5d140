/*
 * Sets goPayLoadingFlag to false on an HTTP error, the same flag ResultListHandler clears on
 * success.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.rx.ErrorConsumer

class VoucherLoadingErrorCallback(private val viewModel: ReviewOrderViewModel): ErrorConsumer() {
    override fun onError(it: KFCHttpException) {
        viewModel.goPayLoadingFlag.value = false
    }
}
