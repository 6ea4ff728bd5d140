/*
 * Holds one set item of a cart menu: its menu id, quantity, price, codes, and an optional name and
 * description. The id defaults to 0.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

@Keep
data class ShoppingCartOriginalMenuSetItemTable(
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
