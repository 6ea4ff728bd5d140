/*
 * Flattens an order history payload into an OrderHistoryEntity. The total count comes from the
 * payload, and each history item becomes an OrderHistoryDetailEntity appended in order. Most
 * nullable fields are replaced with fallbacks such as empty strings, zero or false.
 */
package app.mapper

import com.cymero.mobile.data.order.entity.OrderHistoryData
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryEntity
import request.RequestMapper

object OrderHistoryMapper : RequestMapper<OrderHistoryData, OrderHistoryEntity>() {
    override fun doMap(oldItem: OrderHistoryData): OrderHistoryEntity {
        val newItem = OrderHistoryEntity()
        // A missing count is stored as 0; it is not recomputed from the items.
        newItem.totalCount = oldItem.count ?: 0
        // A null item list adds nothing, leaving orderHistoryItems as the entity starts it.
        oldItem.orderHistoryItems?.forEach { item ->
            val historyItem = OrderHistoryDetailEntity().apply {
                orderId = item.orderId ?: ""
                // createdTime is set only for a positive timestamp; a null, zero or negative date
                // leaves the entity's default in place.
                item.createdDate?.let { createdDate ->
                    if (createdDate > 0) {
                        this.createdTime = item.createdDate ?: 0
                    }
                }
                orderType = item.orderType ?: ""
                orderStatus = item.orderStatus ?: ""
                orderAmount = item.amount
                deliveryStatus = item.deliveryStatus ?: ""
                checkoutUrl = item.checkoutUrl ?: ""
                // Every detail copies the same top-level serverTime, defaulting to 0.
                serverTime = oldItem.serverTime ?: 0
                // A missing payment method falls back to the code "CSH" rather than an empty
                // string.
                paymentMenthodType = item.paymentMethod ?: "CSH"
                transferStatus = item.transferStatus ?: ""
                name = item.menuName ?: ""
                deliveryType = item.deliveryType ?: ""
                menuQty = item.menuCount ?: 0
                serveType = item.serveType ?: ""
                thumbURL = item.thumbURL ?: ""
                outletName = item.outletName ?: ""
                outletAddress = item.outletAddress ?: ""
                caseOfCancellation = item.caseOfCancellation ?: ""
                cancelReason = item.cancelReason ?: ""
                isTableService = item.isTableService ?: false
                plateNumber = item.plateNumber ?: ""
            }
            newItem.orderHistoryItems.add(historyItem)
        }
        return newItem
    }
}
