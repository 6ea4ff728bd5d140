/*
 * Mutable driver details for one order, defaulting to empty strings and inactive.
 */
package order

import com.cymero.mobile.domain.order.entity.OrderDetailEntity

/**
 * Unlike most fields, orderType, paymentType and orderStatus start as HMD, CSH and INIT, and
 * active starts as true rather than false.
 */
class OrderDetail(
    var orderId: String = "",
    var formatOrderId: String = "",
    var orderType: String = "HMD",
    var serveType: String = "",
    var paymentType: String = "CSH",
    var orderStatus: String = "INIT",
    var orderStatusHistory: List<OrderDetailEntity.OrderStatusHistory> = ArrayList(),
    var active: Boolean = true,
    var rating: Float = 0F,
    var storeName: String = "",
    var storeAddress: String = "",
    var deliveryAddress: String = "",
    var deliveryAddressName: String = "",
    var deliveryNote: String = "",
    var itemCount: Int = 0,
    var deliveryStatus: String = "",
    var transferStatus: String = "",
    var createdTime: String = "",
    var deliveryType: String = "",
    var plateNumber: String = ""
)
