package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet

/**
 * Runnable that turns off the progress indicator on the given payment bottom sheet.
 */
internal class ProgressHideRunnable(private val sheet: PaymentMethodBottomSheet) : Runnable {
    override fun run() {
        sheet.showProgress(false)
    }
}
