package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as k_2

/**
 * Sends only the order id, under the key orderId, for a rebuy.
 */
@k_2
data class RebuyRequest(
    @SerializedName("orderId")
    val orderId: String,
)
