/*
 * Holds order history parsed from JSON: a count, a server time, and OrderHistoryDetail items read
 * from the key data, all nullable and mutable.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OrderHistoryData(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("serverTime") var serverTime: Long? = null,
    @SerializedName("data") var orderHistoryItems: List<OrderHistoryDetail>? = null
)
