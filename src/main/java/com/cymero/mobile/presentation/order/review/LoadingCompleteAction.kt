/*
 * Casts the result to Boolean, throwing otherwise, then clears userVouchersLive and copies
 * paymentMethodsValue into groupedCartMenus.
 */
package com.cymero.mobile.presentation.order.review

class LoadingCompleteAction(
    private val model: ReviewOrderViewModel
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        value as Boolean
        model.userVouchersLive.value = false
        model.groupedCartMenus.value = model.paymentMethodsValue
    }
}
