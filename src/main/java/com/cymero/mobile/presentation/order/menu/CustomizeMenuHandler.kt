/*
 * Asks the view model to open customization for the given menu entity, passing a new
 * OpenCustomizeMenuEvent.Unchanged instance on every call.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.OpenCustomizeMenuEvent

class CustomizeMenuHandler(
    private val activity: OrderActivity,
) : Function1<MenuEntity, Unit> {
    override fun invoke(menu: MenuEntity) {
        activity.viewModel.openCustomizeMenu(menu, OpenCustomizeMenuEvent.Unchanged())
    }
}
