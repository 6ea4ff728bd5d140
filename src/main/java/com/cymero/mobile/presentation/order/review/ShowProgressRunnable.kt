/*
 * Calls showProgress with true only when the result is Resource.Loading; any other state, or a
 * null result, passes false.
 */
package com.cymero.mobile.presentation.order.review

import app.preferences.Resource
import com.cymero.mobile.presentation.common.bottomdialog.PaymentMethodBottomSheet

class ShowProgressRunnable(private val sheet: PaymentMethodBottomSheet, private val result: Resource<*>?) : Runnable {
    override fun run() {
        sheet.showProgress(result is Resource.Loading)
    }
}
