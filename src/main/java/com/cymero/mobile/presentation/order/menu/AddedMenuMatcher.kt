/*
 * A predicate that is true when a menu has the same item code and group code as the captured menu.
 * All other fields are ignored.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class AddedMenuMatcher(
    private val reducedMenu: MenuEntity
) : Lambda<Boolean>(1), (MenuEntity) -> Boolean {

    override fun invoke(it: MenuEntity): Boolean =
        it.menuItemCode == reducedMenu.menuItemCode && it.menuGroupCode == reducedMenu.menuGroupCode
}
