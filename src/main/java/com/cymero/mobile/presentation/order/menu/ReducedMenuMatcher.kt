/*
 * A predicate that is true when a menu has both the same item code and the same group code as the
 * captured menu. AddReducedMenu uses it before re-adding.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class ReducedMenuMatcher(
    private val reducedMenu: MenuEntity
) : Lambda<Boolean>(1), (MenuEntity) -> Boolean {

    override fun invoke(it: MenuEntity): Boolean =
        it.menuItemCode == reducedMenu.menuItemCode &&
                it.menuGroupCode == reducedMenu.menuGroupCode
}
