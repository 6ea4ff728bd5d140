/*
 * Holds one menu line of a shopping cart, linked to its cart by cartId, with price totals, set and
 * voucher flags and a view type. copyFromEntity refreshes these values from a domain MenuEntity.
 */
package com.cymero.mobile.data.order.entity

import com.cymero.mobile.domain.menu.entity.MenuEntity
import androidx.annotation.Keep

@Keep
data class ShoppingCartMenuTable (
    val id: Long = 0,
    val cartId: Long,
    val price: Double,
    val imageURL: String,
    val thumbnailURL: String,
    val name: String,
    val description: String,
    val menuItemCode: String,
    val menuGroupCode: String,
    val isMenuSet: Boolean,
    val quantity: Int,
    val isCustomActive: Boolean,
    val originalMenuSetItemsTotalPrice: Double,
    val menuSetItemsTotalPrice: Double,
    val cdPrice: Double,
    val viewType: Int,
    val isMenuVoucher: Boolean,
    val isFirstMenuCatering: Boolean
) {
    /**
     * Returns a copy that takes every other field from the menu but keeps this row's id and
     * cartId. Example: a row with id 5 and cartId 2, copied from a menu priced 12.5, gives id 5,
     * cartId 2 and price 12.5.
     */
    fun copyFromEntity(menu: MenuEntity): ShoppingCartMenuTable{
        return this.copy(
            id = id,
            price = menu.price,
            imageURL = menu.imageURL,
            name = menu.name,
            description = menu.description,
            menuItemCode = menu.menuItemCode,
            menuGroupCode = menu.menuGroupCode,
            thumbnailURL = menu.thumbnailURL,
            isMenuSet = menu.isMenuSet,
            quantity = menu.quantity,
            isCustomActive = menu.isCustomActive,
            originalMenuSetItemsTotalPrice = menu.originalMenuSetItemsTotalPrice,
            menuSetItemsTotalPrice = menu.menuSetItemsTotalPrice,
            cdPrice = menu.cdPrice,
            viewType = menu.viewType,
            isMenuVoucher = menu.isMenuVoucher,
            isFirstMenuCatering = menu.isFirstMenuCatering
        )
    }
}
