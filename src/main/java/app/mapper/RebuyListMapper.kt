/*
 * Maps a rebuy-by-location response into an OrderHistoryEntity, reusing the order history detail
 * type for each entry and copying fields directly with no null fallbacks.
 */
package app.mapper

import com.cymero.mobile.data.common.base.BaseResponse
import com.cymero.mobile.data.order.entity.GetRebuyByLocationListResponse
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryEntity
import request.RequestMapper

object RebuyListMapper: RequestMapper<BaseResponse<GetRebuyByLocationListResponse>, OrderHistoryEntity>() {
    override fun doMap(oldItem: BaseResponse<GetRebuyByLocationListResponse>): OrderHistoryEntity {
        val newItem = OrderHistoryEntity()
        // The total count is taken from the nested data object, and the entries come from its
        // inner data list.
        newItem.totalCount = oldItem.data.count
        oldItem.data.data.forEach { item ->
            val orderItem = OrderHistoryDetailEntity().apply {
                orderId = item.orderId
                createdTime = item.createdDate
                orderType = item.orderType
                orderStatus = item.orderStatus
                orderAmount = item.amount
                deliveryStatus = item.deliveryStatus
                checkoutUrl = item.checkoutUrl
                // serverTime is read from the shared response body for each entry, so all entries
                // get the same value.
                serverTime = oldItem.data.serverTime
                paymentMenthodType = item.paymentMethod
                transferStatus = item.transferStatus
                name = item.menuName
                deliveryType = item.deliveryType
                menuQty = item.menuCount
                serveType = item.serveType
                thumbURL = item.thumbURL
                // Unlike OrderHistoryMapper, the outlet name comes from storeName. Cancellation,
                // table service and plate number fields are not set here and keep their defaults.
                outletName = item.storeName
                outletAddress = item.outletAddress
            }

            newItem.orderHistoryItems.add(orderItem)
        }
        return newItem
    }
}
