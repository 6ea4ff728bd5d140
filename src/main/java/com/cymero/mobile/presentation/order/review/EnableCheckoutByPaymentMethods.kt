package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.z_2
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

/**
 * Checkout stays off for a null cart, a "CAT" order type, or a null or empty methods list.
 */
internal class EnableCheckoutByPaymentMethods(
    private val source: LiveData<*>,
    private val out: z_2<Boolean>
) : (ArrayList<*>?) -> Unit {
    override fun invoke(methods: ArrayList<*>?) {
        val entity = source.f() as ShoppingCartEntity?
        out.o(entity != null && entity.orderType != "CAT" && !methods.isNullOrEmpty())
    }
}
