/*
 * Holds one cart set item with the same fields and types as ShoppingCartOriginalMenuSetItemTable.
 * Name and description may be null, and the id defaults to 0.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

@Keep
data class ShoppingCartRebuyMenuSetItemTable(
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
