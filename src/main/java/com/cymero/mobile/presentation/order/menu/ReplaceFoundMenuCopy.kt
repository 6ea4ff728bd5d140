/*
 * Removes the first entry equal to findMenu, appends the new menu and sets it as selected. The
 * list LiveData is left untouched.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class ReplaceFoundMenuCopy(
    private val selectMenus: MutableList<MenuEntity>,
    private val findMenu: MenuEntity,
    private val model: OrderActivityViewModel
) : Lambda<Unit>(1), (MenuEntity) -> Unit {

    override fun invoke(it: MenuEntity) {
        selectMenus.remove(findMenu)
        selectMenus.add(it)
        model.selectedMenuLive.value = it
    }
}
