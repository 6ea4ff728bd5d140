/*
 * Holds an integer quantity range as minQuantity and maxQuantity bounds.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep

@Keep
data class CateringTierEntity(
    val minQuantity: Int,
    val maxQuantity: Int
)
