/*
 * Gson request body carrying only the order id for a rebuy call.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RebuyRequest(
    @SerializedName("orderId")
    val orderId: String,
)
