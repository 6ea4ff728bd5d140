/*
 * Handles promotion request errors by logging the exception's error message as an ERROR network
 * event tagged "getPromotion"; an exception with a null message returns without logging.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent
import app.rx.ErrorConsumer

class PromotionErrorHandler : ErrorConsumer() {
  override fun onError(it: KFCHttpException) {
    logNetworkEvent(
      it.errorMessage ?: return,
      LogStatus.ERROR,
      "getPromotion"
    )
  }
}
