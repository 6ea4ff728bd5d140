/*
 * Posts a progress update to the sheet's view so that it runs on that view's queue; a null sheet
 * or a null view skips the update.
 */
package com.cymero.mobile.presentation.order.review

import app.preferences.Resource
import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet

class ShowProgressConsumer(
    private val result: Resource<*>?
) : Function1<PaymentMethodBottomSheet?, Unit> {
    override fun invoke(sheet: PaymentMethodBottomSheet?) {
        sheet?.view?.post(ShowProgressRunnable(sheet, result))
    }
}
