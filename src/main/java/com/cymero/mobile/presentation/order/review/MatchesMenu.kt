/*
 * Predicate that matches a menu entry against one fixed menu by both item code and group code.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.MenuEntity

internal class MatchesMenu(
    private val menu: MenuEntity
) : (MenuEntity) -> Boolean {
    override fun invoke(it: MenuEntity) =
        it.menuItemCode == menu.menuItemCode && it.menuGroupCode == menu.menuGroupCode
}
