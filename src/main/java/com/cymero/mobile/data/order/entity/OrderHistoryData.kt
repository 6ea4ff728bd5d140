package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * The item list sits under the "data" key. All three fields default to null, which is distinct
 * from 0 or empty.
 */
@k_2
class OrderHistoryData(
    @c_2("count") var count: Int? = null,
    @c_2("serverTime") var serverTime: Long? = null,
    @c_2("data") var orderHistoryItems: List<OrderHistoryDetail>? = null
)
