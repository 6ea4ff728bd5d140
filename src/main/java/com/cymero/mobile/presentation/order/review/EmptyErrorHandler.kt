/*
 * An error consumer whose onError does nothing, so HTTP errors routed to it are dropped silently.
 */
package com.cymero.mobile.presentation.order.review

import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException

internal class EmptyErrorHandler() : ErrorConsumer() {
    public override fun onError(it: KFCHttpException) {
    }
}
