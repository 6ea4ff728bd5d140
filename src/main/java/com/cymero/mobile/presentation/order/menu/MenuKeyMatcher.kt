/*
 * True when a menu shares both item code and group code with the captured menu, so that pair
 * serves as the identity key.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class MenuKeyMatcher(
    private val menu: MenuEntity
) : Lambda<Boolean>(1), (MenuEntity) -> Boolean {

    override fun invoke(it: MenuEntity): Boolean =
        it.menuItemCode == menu.menuItemCode && it.menuGroupCode == menu.menuGroupCode
}
