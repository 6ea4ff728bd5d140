package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Every field is nullable. The key here is orderID, unlike orderId in Data.
 */
@k_2
class DeliveryInfo (
    @c_2("bookingAt")
    val bookingAt: Long? = null,
    @c_2("driverName")
    val driverName: String? = null,
    @c_2("driverPhoto")
    val driverPhoto: String? = null,
    @c_2("orderID")
    val orderID: String? = null,
    @c_2("phoneNumber")
    val phoneNumber: String? = null,
    @c_2("liveTrackingURL")
    val liveTrackingURL: String? = null
)
