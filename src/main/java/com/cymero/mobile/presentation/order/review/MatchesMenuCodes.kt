/*
 * Predicate that is true when a menu's item code is in the given list. It ignores group code, and
 * an empty list matches nothing.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.MenuEntity

internal class MatchesMenuCodes(
    private val menuItemCodes: List<String>
) : (MenuEntity) -> Boolean {
    override fun invoke(it: MenuEntity) = menuItemCodes.contains(it.menuItemCode)
}
