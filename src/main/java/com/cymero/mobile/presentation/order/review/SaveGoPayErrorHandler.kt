/*
 * For a failed account save, clears promoInfoLive and, only when the exception carries an error
 * message, logs it as an ERROR network event tagged "saveGoPayAccount".
 */
package com.cymero.mobile.presentation.order.review

import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent

class SaveGoPayErrorHandler(
    private val model: ReviewOrderViewModel
) : ErrorConsumer() {

    override fun onError(exception: KFCHttpException) {
        model.promoInfoLive.value = false
        exception.errorMessage?.let { logNetworkEvent(it, LogStatus.ERROR, "saveGoPayAccount") }
    }
}
