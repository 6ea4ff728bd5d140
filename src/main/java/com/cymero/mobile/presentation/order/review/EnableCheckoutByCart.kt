/*
 * Recomputes the checkout-enabled flag whenever the cart entity changes, reading the current menu
 * list from the other LiveData source.
 */
package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

internal class EnableCheckoutByCart(
    private val source: LiveData<*>,
    private val out: MediatorLiveData<Boolean>
) : (ShoppingCartEntity?) -> Unit {
    override fun invoke(entity: ShoppingCartEntity?) {
        val menus = source.value as ArrayList<*>?
        out.postValue(entity != null && entity.orderType != "CAT" && !menus.isNullOrEmpty())
    }
}
