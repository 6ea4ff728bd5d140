/*
 * Runnable that hands its stored payment-method list to the sheet's updatePaymentMethods when it
 * runs, after PaymentMethodsSheetConsumer posts it to the sheet's view.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity

class PaymentMethodsPostRunnable(
    private val sheet: PaymentMethodBottomSheet,
    private val methods: ArrayList<PaymentMethodEntity>
) : Runnable {
    override fun run() {
        sheet.updatePaymentMethods(methods)
    }
}
