/*
 * Logs a failed store-menu save as an error network event under SAVE_STORE_MENU. When the
 * exception has no message, nothing is logged.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import app.rx.ErrorConsumer
import com.cymero.mobile.extension.logNetworkEvent

class StoreMenuSaveErrorHandler : ErrorConsumer() {

    override fun onError(it: KFCHttpException) {
        it.errorMessage?.let { msg ->
            msg.logNetworkEvent(LogStatus.ERROR, "SAVE_STORE_MENU")
        }
    }
}
