/*
 * Runnable that hides the sheet's progress indicator and then calls reset on the same sheet.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet

private class ProgressHideAndResetRunnable(private val sheet: PaymentMethodBottomSheet) : Runnable {
    override fun run() {
        sheet.showProgress(false)
        sheet.reset()
    }
}
