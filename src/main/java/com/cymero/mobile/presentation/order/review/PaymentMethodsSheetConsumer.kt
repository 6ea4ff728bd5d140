/*
 * Posts the payment-method update onto the sheet's view queue instead of running it at once; a
 * null sheet or a null view skips the update without notice.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity

class PaymentMethodsSheetConsumer(
    private val methods: ArrayList<PaymentMethodEntity>
) : Function1<PaymentMethodBottomSheet?, Unit> {
    override fun invoke(sheet: PaymentMethodBottomSheet?) {
        sheet?.view?.post(PaymentMethodsPostRunnable(sheet, methods))
    }
}
