/*
 * Updates the selection by dropping every entry with the menu's item and group codes and appending
 * the new menu, so each code pair appears once.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class AddReducedMenu(
    private val selectMenus: MutableList<MenuEntity>,
    private val model: OrderActivityViewModel
) : Lambda<Unit>(1), (MenuEntity) -> Unit {

    override fun invoke(it: MenuEntity) {
        // When nothing matches, the menu is simply appended.
        selectMenus.removeAll(ReducedMenuMatcher(it))
        selectMenus.add(it)
        model.selectedMenuLive.value = it
        model.selectMenusLive.postValue(selectMenus)
    }
}
