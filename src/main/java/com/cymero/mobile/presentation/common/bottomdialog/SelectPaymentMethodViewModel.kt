/*
 * Holds the payment method picked in a selection dialog as observable state that callers write
 * directly.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity

class SelectPaymentMethodViewModel : ViewModel() {

    val paymentMethod = MutableLiveData<PaymentMethodEntity>()

}
