/*
 * Logs a failed delete-oldest-menu request as an error network event under DELETE_OLDEST_MENU.
 * When the exception has no message, nothing is logged.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.rx.ErrorConsumer
import com.cymero.mobile.extension.logNetworkEvent

class DeleteOldestMenuErrorHandler : ErrorConsumer() {

    override fun onError(it: KFCHttpException) {
        it.errorMessage?.let { msg ->
            msg.logNetworkEvent(LogStatus.ERROR, "DELETE_OLDEST_MENU")
        }
    }
}
