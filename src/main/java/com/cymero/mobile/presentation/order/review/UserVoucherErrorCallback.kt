/*
 * On an HTTP error, sets linkGoPayResult to Failure with the exception. It then passes the
 * exception to handleException with a PostResultAction built on the same view model.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.rx.ErrorConsumer
import app.error.handleException
import app.preferences.Resource

class UserVoucherErrorCallback(private val viewModel: ReviewOrderViewModel): ErrorConsumer() {
    override fun onError(it: KFCHttpException) {
        with(viewModel) {
            linkGoPayResult.value = Resource.Failure(it)

            it.handleException(PostResultAction(viewModel))
        }
    }
}
