/*
 * Flattens a store menu response into a StoreMenuEntity. The entity holds a list of group tabs and
 * one flat menu list, in which each group's header entry comes right before that group's items.
 * Groups whose menu list is null or empty are skipped. Only the group at response index 0 can be
 * marked selected.
 */
package menu.mapper

import com.cymero.mobile.data.menu.entity.StoreMenuResponse
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuGroupEntity
import com.cymero.mobile.domain.menu.entity.StoreMenuEntity
import request.RequestMapper

object StoreMenuMapper : RequestMapper<StoreMenuResponse, StoreMenuEntity>() {
    override fun doMap(oldItem: StoreMenuResponse): StoreMenuEntity {
        return StoreMenuEntity().apply {
            serverTime = oldItem.data.serverTime ?: ""
            outletCode = oldItem.data.outletCode ?: ""
            version = oldItem.data.version ?: ""
            // Clearing both lists makes sure they hold only this response's groups, whatever the
            // new entity starts with.
            menuGroup.clear()
            menus.clear()
            oldItem.data.menuGroup?.forEachIndexed { index, group ->
                if (group.menu.isNullOrEmpty().not()) {
                    // The price shown adds originalMenuSetItemsTotalPrice to the base price. For
                    // example, a price of 20.0 with a set total of 5.0 gives 25.0, while a null
                    // price gives 0.0 whatever the set total is.
                    val menuList = ArrayList<MenuEntity>().apply {
                        group.menu?.forEach {
                            add(
                                MenuEntity(
                                    name = it.name ?: "",
                                    price = it.price?.let { price ->
                                        price + (it.originalMenuSetItemsTotalPrice ?: 0.0)
                                    } ?: 0.0,
                                    description = it.description ?: "",
                                    imageURL = it.imageURL ?: "",
                                    menuItemCode = it.menuItemCode ?: "",
                                    menuGroupCode = group.groupCode ?: "",
                                    isMenuSet = it.isMenuSet ?: false,
                                    originalMenuSetItemsTotalPrice = (it.originalMenuSetItemsTotalPrice
                                        ?: 0.0),
                                    cdPrice = (it.cdPrice ?: 0.0),
                                    thumbnailURL = it.thumbnailURL ?: ""
                                )
                            )
                        }
                    }
                    if (menuList.isNotEmpty()) {
                        // isSelect compares against the response index, so if the first group is
                        // skipped as empty, no group ends up selected.
                        menuGroup.add(
                            MenuGroupEntity(
                                name = group.name ?: "",
                                isSelect = index == 0,
                                groupCode = group.groupCode ?: ""
                            )
                        )
                        // group header entry placed before the group's menus
                        menuList.add(
                            0,
                            MenuEntity(
                                name = group.name ?: "",
                                menuGroupCode = group.groupCode ?: "",
                                viewType = 0
                            )
                        )
                        // The header is inserted at position 0 before this addAll, so each group's
                        // header sits directly before its own items in menus.
                        menus.addAll(menuList)
                    }

                }
            }
        }
    }
}
