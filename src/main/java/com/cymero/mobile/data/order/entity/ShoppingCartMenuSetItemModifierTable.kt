/*
 * Holds a modifier chosen for a menu set item in the cart. fromEntity builds one of these rows
 * from a domain Modifier plus the modifier group code.
 */
package com.cymero.mobile.data.order.entity

import com.cymero.mobile.domain.menu.entity.Modifier
import androidx.annotation.Keep

@Keep
data class ShoppingCartMenuSetItemModifierTable (
    val id: Long = 0,
    val modifierGroupCode: String,
    val price: Double,
    val name: String?,
    val description: String?,
    val modifierItemCode: String,
    val isCd: Boolean
) {
    @Keep
    companion object {
        /**
         * Copies price, name, description, item code and isCd from the modifier. The group code
         * comes from the caller, and id stays at its default of 0.
         */
        fun fromEntity(modifierGroupCode: String, modifier: Modifier): ShoppingCartMenuSetItemModifierTable{
            return ShoppingCartMenuSetItemModifierTable(
                modifierGroupCode = modifierGroupCode,
                price = modifier.price,
                name = modifier.name,
                description = modifier.description,
                modifierItemCode = modifier.modifierItemCode,
                isCd = modifier.isCd
            )
        }
    }
}
