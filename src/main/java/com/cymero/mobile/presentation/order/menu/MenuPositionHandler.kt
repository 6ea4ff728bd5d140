/*
 * Forwards a menu entity and its integer position, in that order, to the activity's
 * handleQuantityChange.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity

class MenuPositionHandler(
    private val activity: OrderActivity,
) : Function2<MenuEntity, Int, Unit> {
    override fun invoke(
        menu: MenuEntity,
        position: Int,
    ) = activity.handleQuantityChange(menu, position)
}
