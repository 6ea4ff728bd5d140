package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.z_2
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

/**
 * Checkout stays off for a null cart, a "CAT" order type, or a null or empty menu list.
 */
internal class EnableCheckoutByPayment(
    private val source: LiveData<*>,
    private val out: z_2<Boolean>
) : (ShoppingCartEntity?) -> Unit {
    override fun invoke(entity: ShoppingCartEntity?) {
        val menus = source.f() as ArrayList<*>?
        out.o(entity != null && entity.orderType != "CAT" && !menus.isNullOrEmpty())
    }
}
