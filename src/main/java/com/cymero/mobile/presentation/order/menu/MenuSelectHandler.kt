/*
 * Passes the selected menu entity to the activity's handleAddToCart and does nothing else itself.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity

class MenuSelectHandler(
    private val activity: OrderActivity,
) : Function1<MenuEntity, Unit> {
    override fun invoke(menu: MenuEntity) = activity.handleAddToCart(menu)
}
