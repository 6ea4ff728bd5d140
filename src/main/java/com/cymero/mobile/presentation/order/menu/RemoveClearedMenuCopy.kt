/*
 * Removes all selected entries whose item and group codes match the menu, adds nothing, then
 * publishes the menu and the remaining list.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class RemoveClearedMenuCopy(
    private val selectMenus: MutableList<MenuEntity>,
    private val model: OrderActivityViewModel
) : Lambda<Unit>(1), (MenuEntity) -> Unit {

    override fun invoke(it: MenuEntity) {
        selectMenus.removeAll(ClearedMenuMatcherCopy(it))
        model.selectedMenuLive.value = it
        model.selectMenusLive.postValue(selectMenus)
    }
}
