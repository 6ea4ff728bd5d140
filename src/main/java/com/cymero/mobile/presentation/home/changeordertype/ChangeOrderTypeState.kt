/*
 * Builds the screen state for changing an order's type from an order detail entity: the name and
 * address to show, the outlet code and the order type. The state implements Serializable, so it
 * can be stored or passed as one value.
 */
package com.cymero.mobile.presentation.home.changeordertype

import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.presentation.ordertype.OrderType
import java.io.Serializable

data class ChangeOrderTypeState(
    /**
     * Название ресторана или адрес доставки
     */
    val name: String,
    val address: String,
    val outletCode: String,
    val orderType: OrderType
) : Serializable {
    companion object {
        /**
         * For CAT and HMD, name and address come from the delivery address. For DRT and PNP, they
         * come from the store destination. Any other code, or a null source, gives empty strings.
         * outletCode always comes from the store destination.
         */
        fun fromEntity(entity: OrderDetailEntity) = ChangeOrderTypeState(
            name = when (entity.orderTypes) {
                "CAT", "HMD" -> entity.deliveryAddress?.name.orEmpty()
                "DRT", "PNP" -> entity.orderStoreDestination?.storeName.orEmpty()
                else -> ""
            },
            address = when (entity.orderTypes) {
                "CAT", "HMD" -> entity.deliveryAddress?.address.orEmpty()
                "DRT", "PNP" -> entity.orderStoreDestination?.storeAddress.orEmpty()
                else -> ""
            },
            outletCode = entity.orderStoreDestination?.outletCode.orEmpty(),
            orderType = try {
                // serveType is tried first. Only if fromServeType throws IllegalArgumentException
                // is the type taken from the orderTypes code, and any exception from fromCode is
                // not caught here.
                OrderType.fromServeType(entity.serveType)
            } catch (e: IllegalArgumentException) {
                OrderType.fromCode(entity.orderTypes)
            }
        )
    }
}
