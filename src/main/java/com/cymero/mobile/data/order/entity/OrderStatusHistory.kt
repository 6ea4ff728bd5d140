/*
 * Maps one status entry of an order from JSON, where the properties orderId and status read the
 * keys "orderID" and "orderStatus".
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class OrderStatusHistory(
    @SerializedName("orderID")
    val orderId: String? = null,

    @SerializedName("orderStatus")
    val status: String? = null,

    @SerializedName("createdAt")
    val createdAt: Long = 0L,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("deliveryStatus")
    val deliveryStatus: String? = null,

    @SerializedName("transferStatus")
    val transferStatus: String? = null
)
