/*
 * Queues a hide-progress runnable on the sheet's view; a null sheet or view posts nothing.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet

private class PaymentSheetShownHandler : (PaymentMethodBottomSheet?) -> Unit {
    override fun invoke(sheet: PaymentMethodBottomSheet?) {
        sheet?.view?.post(ProgressHideRunnable(sheet))
    }
}
