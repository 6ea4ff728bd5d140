/*
 * Gson request body carrying only an order id, which defaults to an empty string when unset.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class RegenerateOttopaySecurePageRequest(
    @SerializedName("orderId")var orderId:String = "",
)
