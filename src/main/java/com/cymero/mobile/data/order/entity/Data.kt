/*
 * Holds one order record as read from JSON by Gson, with each property bound to its JSON key
 * through SerializedName. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor that Gson can use, which leaves any key missing from the JSON at its default of an
 * empty string or zero.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing these fields, which Gson reaches by
 * reflection.
 */
@Keep
data class Data(
    @SerializedName("orderType")
    val orderType: String = "",
    @SerializedName("amount")
    val amount: Long = 0,
    @SerializedName("menuCount")
    val menuCount: Int = 0,
    @SerializedName("transferStatus")
    val transferStatus: String = "",
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("deliveryBookingId")
    val deliveryBookingId: String = "",
    @SerializedName("serveType")
    val serveType: String = "",
    @SerializedName("deliveryType")
    val deliveryType: String = "",
    @SerializedName("orderStatus")
    val orderStatus: String = "",
    @SerializedName("menuName")
    val menuName: String = "",
    @SerializedName("menuItemCode")
    val menuItemCode: String = "",
    @SerializedName("checkoutUrl")
    val checkoutUrl: String = "",
    @SerializedName("outletAddress")
    val outletAddress: String = "",
    @SerializedName("createdDate")
    val createdDate: Long = 0,
    @SerializedName("paymentMethod")
    val paymentMethod: String = "",
    @SerializedName("storeName")
    val storeName: String = "",
    @SerializedName("thumbURL")
    val thumbURL: String = "",
    @SerializedName("deliveryStatus")
    val deliveryStatus: String = "",
    @SerializedName("outletCode")
    val outletCode: String = ""
)
