/*
 * Recomputes the checkout-enabled flag when the payment method list changes, pairing it with the
 * cart entity held by the other source.
 */
package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

internal class EnableCheckoutByPaymentMethods(
    private val source: LiveData<*>,
    private val out: MediatorLiveData<Boolean>
) : (ArrayList<*>?) -> Unit {
    override fun invoke(methods: ArrayList<*>?) {
        val entity = source.value as ShoppingCartEntity?
        out.postValue(entity != null && entity.orderType != "CAT" && !methods.isNullOrEmpty())
    }
}
