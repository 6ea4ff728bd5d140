/*
 * Holds one order's history row as a mutable data class whose fields all default to empty strings,
 * zero or false, so it can be built with no arguments. Its companion DiffUtil callback lets a
 * RecyclerView list match rows by orderId and redraw them only when any field differs.
 */
package com.cymero.mobile.domain.order.entity

import androidx.recyclerview.widget.DiffUtil
import androidx.annotation.Keep

@Keep
data class OrderHistoryDetailEntity(

    var orderId: String = "",
    var createdTime: Long = 0L,
    var orderType: String = "",
    var orderStatus: String = "",
    var transferStatus: String = "",
    var deliveryStatus: String = "",
    var merchantId: String = "",
    var orderAmount: Number = 0,
    var accountId: String = "",
    var checkoutUrl: String = "",
    var serverTime: Long = 0L,
    var paymentMenthodType: String = "",
    var paymentMillisCountDown: Long = 0,
    var name: String = "",
    var deliveryType: String = "",
    var menuQty: Int = 0,
    var serveType: String = "",
    var thumbURL: String = "",
    var outletName: String = "",
    var outletAddress: String = "",
    var caseOfCancellation: String = "",
    var cancelReason: String = "",
    var isLastData: Boolean = false,
    var isTableService: Boolean = false,
    var plateNumber: String = "",
) {

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderHistoryDetailEntity>() {
            override fun areContentsTheSame(
                oldItem: OrderHistoryDetailEntity,
                newItem: OrderHistoryDetailEntity
            ): Boolean {
                // Uses the generated data-class equals, which compares every constructor field, so
                // a changed status or countdown alone triggers a rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: OrderHistoryDetailEntity,
                newItem: OrderHistoryDetailEntity
            ): Boolean {
                // Identity rests on orderId alone, so a row whose other fields change is updated
                // in place.
                return oldItem.orderId == newItem.orderId
            }

        }
    }
}
