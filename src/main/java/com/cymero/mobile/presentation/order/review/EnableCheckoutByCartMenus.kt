package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.z_2
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

/**
 * This is the same rule as the cart-triggered check, re-run whenever the menu list changes.
 */
internal class EnableCheckoutByCartMenus(
    private val source: LiveData<*>,
    private val out: z_2<Boolean>
) : (ArrayList<*>?) -> Unit {
    override fun invoke(menus: ArrayList<*>?) {
        val entity = source.f() as ShoppingCartEntity?
        out.o(entity != null && entity.orderType != "CAT" && !menus.isNullOrEmpty())
    }
}
