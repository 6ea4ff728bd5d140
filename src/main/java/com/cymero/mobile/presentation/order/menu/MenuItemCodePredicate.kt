/*
 * Matches menus by item code alone, using a case-sensitive comparison. Entries from different
 * groups that share the code all match.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class MenuItemCodePredicate(
    private val menuItemCode: String
) : Lambda<Boolean>(1), (MenuEntity) -> Boolean {

    override fun invoke(menu: MenuEntity): Boolean =
        menu.menuItemCode.equals(menuItemCode, ignoreCase = false)
}
