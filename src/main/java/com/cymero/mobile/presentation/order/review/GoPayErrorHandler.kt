/*
 * For a failed HTTP call, clears the promo and account-refresh loading flags, then passes the
 * exception to handleException with a PostResult for the same model.
 */
package com.cymero.mobile.presentation.order.review

import app.error.handleException
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException

class GoPayErrorHandler(
    private val model: ReviewOrderViewModel
) : ErrorConsumer() {

    override fun onError(exception: KFCHttpException) {
        model.promoInfoLive.value = false
        model.onUpdateGoPayRefreshing(false)
        exception.handleException(PostResult(model))
    }
}
