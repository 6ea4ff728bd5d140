/*
 * Turns a list of menu entries into an add-to-cart event, summing price times quantity into the
 * total.
 */
package com.cymero.mobile.domain.appslayer

import com.cymero.mobile.domain.menu.entity.MenuEntity

object AFAddToCartMapper {
    fun List<MenuEntity>.mapToAfAddToCart(): AFAddToCart {

        var price = 0.0
        var numberItems = listOf<NumberItems>()

        if (this.isNotEmpty()) {
            numberItems = this.map {
                // The total grows as a side effect of map; for example, 10.0×2 plus 5.0×1 gives
                // 25.0.
                price += it.price * it.quantity
                NumberItems().copy(
                    item_id = it.menuItemCode,
                    item_name = it.name,
                    item_category = it.menuGroupCode,
                    item_list_name = "",
                    quantity = it.quantity
                )
            }
        }

        // An empty list gives price 0.0 and no items.
        return AFAddToCart().copy(price = price, numberItems = numberItems)
    }
}
