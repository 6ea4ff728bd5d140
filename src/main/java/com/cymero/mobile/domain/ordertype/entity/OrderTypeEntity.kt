/*
 * Serializable order-type record whose companion maps a voucher platform code to an available,
 * shown entity with the matching serve type and its OrderType.
 */
package com.cymero.mobile.domain.ordertype.entity

import com.cymero.mobile.presentation.ordertype.OrderType
import java.io.Serializable

/**
 * The type default is computed from code at construction, so copy() with only a new code keeps the
 * old type unless type is also passed.
 */
data class OrderTypeEntity(
    val code : String = "",
    val available : Boolean =  false,
    val isShown : Boolean =  false,
    val name: String =  "",
    val orderTypeGroup: String =  "",
    val type: OrderType = OrderType.fromCode(code)
) : Serializable {
    companion object {
        fun fromVoucherPlatform(platform: String): OrderTypeEntity = with(platform) {
            // Matching is exact and case-sensitive; for example "HMD" becomes "HomeDelivery",
            // while any unlisted code throws IllegalArgumentException.
            val serveType = when(this) {
                "DRT" -> "DriveThru"
                "HMD" -> "HomeDelivery"
                "PNPDN" -> "DineIn"
                "PNPTW" -> "TakeAway"
                else -> throw IllegalArgumentException("Unknown platform: $platform")
            }
            // Name and group stay empty, and type comes from fromServeType instead of the fromCode
            // default.
            OrderTypeEntity(serveType, true, true, type = OrderType.fromServeType(serveType))
        }
    }
}
