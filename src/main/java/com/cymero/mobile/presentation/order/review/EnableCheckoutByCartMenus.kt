/*
 * Recomputes the checkout-enabled flag whenever the menu list changes, reading the current cart
 * entity from the other LiveData source.
 */
package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

internal class EnableCheckoutByCartMenus(
    private val source: LiveData<*>,
    private val out: MediatorLiveData<Boolean>
) : (ArrayList<*>?) -> Unit {
    override fun invoke(menus: ArrayList<*>?) {
        val entity = source.value as ShoppingCartEntity?
        out.postValue(entity != null && entity.orderType != "CAT" && !menus.isNullOrEmpty())
    }
}
