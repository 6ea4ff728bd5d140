/*
 * Matches menus that share both item code and group code with the captured menu. RemoveClearedMenu
 * uses it to delete every such entry.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class ClearedMenuMatcher(
    private val clearMenu: MenuEntity
) : Lambda<Boolean>(1), (MenuEntity) -> Boolean {

    override fun invoke(it: MenuEntity): Boolean =
        it.menuItemCode == clearMenu.menuItemCode && it.menuGroupCode == clearMenu.menuGroupCode
}
