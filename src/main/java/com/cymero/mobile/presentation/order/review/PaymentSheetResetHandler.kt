/*
 * Posts a hide-progress-and-reset runnable to the sheet's view; nothing is posted when the sheet
 * or its view is null.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet

private class PaymentSheetResetHandler : (PaymentMethodBottomSheet?) -> Unit {
    override fun invoke(sheet: PaymentMethodBottomSheet?) {
        sheet?.view?.post(ProgressHideAndResetRunnable(sheet))
    }
}
