/*
 * Receives exceptions and does nothing with them, so failures routed here leave no log entry and
 * no UI change.
 */
package com.cymero.mobile.presentation.order.menu

import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException

class EmptyErrorHandler : ErrorConsumer() {

    override fun onError(it: KFCHttpException) {
        // Errors are ignored here.
    }
}
