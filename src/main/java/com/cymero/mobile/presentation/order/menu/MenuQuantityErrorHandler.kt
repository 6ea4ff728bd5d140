/*
 * Logs a failed menu-quantity request as an error network event under GET_MENU_QUANTITY. When the
 * exception has no message, nothing is logged.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.rx.ErrorConsumer
import com.cymero.mobile.extension.logNetworkEvent

class MenuQuantityErrorHandler : ErrorConsumer() {

    override fun onError(it: KFCHttpException) {
        it.errorMessage?.let { msg ->
            msg.logNetworkEvent(LogStatus.ERROR, "GET_MENU_QUANTITY")
        }
    }
}
