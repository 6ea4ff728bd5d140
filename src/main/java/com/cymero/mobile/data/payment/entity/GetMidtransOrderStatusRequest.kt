/*
 * Wraps one order id, which Gson serializes under the JSON key orderId.
 */
package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetMidtransOrderStatusRequest(
    @SerializedName("orderId")
    val orderId: String,
)
