/*
 * Forwards each menu entity it receives straight to the activity's handleCustomClick.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity

class MenuActionHandler(
    private val activity: OrderActivity,
) : Function1<MenuEntity, Unit> {
    override fun invoke(menu: MenuEntity) = activity.handleCustomClick(menu)
}
