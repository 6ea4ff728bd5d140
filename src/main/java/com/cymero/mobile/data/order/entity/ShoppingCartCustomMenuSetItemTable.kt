/*
 * Holds one custom menu set item in a shopping cart, linked to a menu through menuId; id defaults
 * to 0.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

@Keep
data class ShoppingCartCustomMenuSetItemTable(
    val id: Long = 0,
    val menuId: Long,
    val quantity: Int,
    val name: String?,
    val price: Double,
    val menuSetItemCode: String,
    val description: String?,
    val modifierGroupCode: String,
    val isCd: Boolean,
    val originalItemCode: String
)
