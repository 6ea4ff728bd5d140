/*
 * Replaces any selected entry that shares the menu's item and group codes with the new menu, then
 * publishes the menu and the list to the view model.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.domain.menu.entity.MenuEntity
import kotlin.jvm.internal.Lambda

internal class AddMenuReplacingDuplicate(
    private val selectMenus: MutableList<MenuEntity>,
    private val model: OrderActivityViewModel
) : Lambda<Unit>(1), (MenuEntity) -> Unit {

    override fun invoke(it: MenuEntity) {
        selectMenus.removeAll(AddedMenuMatcher(it))
        selectMenus.add(it)
        // LiveData setValue must run on the main thread, while postValue below may run from any
        // thread.
        model.selectedMenuLive.value = it
        model.selectMenusLive.postValue(selectMenus)
    }
}
