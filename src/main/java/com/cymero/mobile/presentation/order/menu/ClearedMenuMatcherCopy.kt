/*
 * Uses the same key test as the other matchers: a menu matches when its item and group codes equal
 * the captured menu's. RemoveClearedMenuCopy uses it.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class ClearedMenuMatcherCopy(
    private val clearMenu: MenuEntity
) : Lambda<Boolean>(1), (MenuEntity) -> Boolean {

    override fun invoke(it: MenuEntity): Boolean =
        it.menuItemCode == clearMenu.menuItemCode && it.menuGroupCode == clearMenu.menuGroupCode
}
