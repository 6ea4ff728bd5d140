/*
 * On a failed menu request, clears the loading flag and sets the progress flag. It then logs the
 * exception and lets handleException deliver a resource to the model's errors.
 */
package com.cymero.mobile.presentation.order.menu

import errorhandling.handleException
import logging.AppLogger
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException

class MenuErrorHandler(
    private val model: OrderActivityViewModel
) : ErrorConsumer() {

    override fun onError(it: KFCHttpException) {
        model.loadingLive.postValue(false)
        // Setting the value directly requires the main thread.
        model.progressLive.value = true
        AppLogger.d(it)
        it.handleException(TokenResultForwarder(model))
    }
}
