/*
 * Shows a menu entity's image full screen by handing its imageURL to the activity.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity

class MenuImageHandler(
    private val activity: OrderActivity,
) : Function1<MenuEntity, Unit> {
    override fun invoke(menu: MenuEntity) {
        activity.showFullScreenImage(menu.imageURL)
    }
}
