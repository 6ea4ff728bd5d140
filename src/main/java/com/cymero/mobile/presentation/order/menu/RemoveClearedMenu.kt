/*
 * Deletes every selected entry that has the menu's item and group codes, without adding anything
 * back. It then publishes the menu and the shortened list.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class RemoveClearedMenu(
    private val selectMenus: MutableList<MenuEntity>,
    private val model: OrderActivityViewModel
) : Lambda<Unit>(1), (MenuEntity) -> Unit {

    override fun invoke(it: MenuEntity) {
        selectMenus.removeAll(ClearedMenuMatcher(it))
        model.selectedMenuLive.value = it
        model.selectMenusLive.postValue(selectMenus)
    }
}
