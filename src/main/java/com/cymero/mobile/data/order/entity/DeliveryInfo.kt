/*
 * Carries a delivery's driver and tracking details parsed by Gson. Every field is nullable with a
 * null default, so any key missing from the response simply stays null.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class DeliveryInfo (
    @SerializedName("bookingAt")
    val bookingAt: Long? = null,
    @SerializedName("driverName")
    val driverName: String? = null,
    @SerializedName("driverPhoto")
    val driverPhoto: String? = null,
    @SerializedName("orderID")
    val orderID: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("liveTrackingURL")
    val liveTrackingURL: String? = null
)
