/*
 * Builds AFReOrderEntity values from two order-detail shapes. Each order line is copied into a
 * NumberItems in the same order, with an empty list name.
 */
package com.cymero.mobile.domain.appslayer

import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.utils.OrderCalculationKey

import ye.orEmptyList

object AFReorderMapper {

    /**
     * The price is the first calculation entry whose key matches totalSales, so a missing entry
     * gives 0.0. A null store destination gives an empty outlet.
     */
    fun mapToAFReorder(entity: OrderDetailEntity): AFReOrderEntity {
        // value of the calculation entry keyed as total sales, if present
        val totalSales =
            entity.orderCalculation.orEmptyList().firstOrNull { it.key == OrderCalculationKey.totalSales.toString() }?.value

        return AFReOrderEntity().copy(
            outlet = entity.orderStoreDestination?.storeName ?: "",
            price = totalSales?.toDouble() ?: 0.0,
            numberItems = entity.orderLines.map {
                NumberItems().copy(
                    item_id = it.menuItemCode,
                    item_name = it.name,
                    item_category = it.menuGroupCode,
                    item_list_name = "",
                    quantity = it.quantity
                )
            }
        )
    }

    /**
     * Unlike the other overload, the outlet name and total sales are read directly, with no
     * fallback when they are absent.
     */
    fun mapToAFReorder(entity: OrderHistoryDetailEntity): AFReOrderEntity {
        return AFReOrderEntity().copy(
            outlet = entity.outletName,
            price = entity.orderCalculation.totalSales.toDouble(),
            numberItems = entity.orderLines.map {
                NumberItems().copy(
                    item_id = it.menuItemCode,
                    item_name = it.name,
                    item_category = it.menuGroupCode,
                    item_list_name = "",
                    quantity = it.quantity
                )
            }
        )
    }
}
