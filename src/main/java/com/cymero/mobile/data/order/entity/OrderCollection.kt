/*
 * Groups string constants for the Order collection: its name, field keys such as orderId,
 * orderStatus, deliveryStatus, deliveryType and transferStatus, and order status values.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

@Keep
class OrderCollection {
    @Keep
    companion object {
        const val COLLECTION_NAME = "Order"
        const val ORDER_ID = "orderId"
        const val ORDER_STATUS = "orderStatus"

        const val DELIVERY_STATUS = "deliveryStatus"

        const val deliveryType = "deliveryType"

        /**
         * Status value strings, kept separate from the field-name keys above.
         */
        const val COMPLETED = "COMPLETED"

        const val EXPIRED = "EXPIRED"
        const val CANCELLED = "CANCELLED"
        const val BAD = "BAD"
        const val FAIL_CREATE_ORDER = "FAIL_CREATE_ORDER"

        const val TRANSFER_STATUS = "transferStatus"
    }
}
