/*
 * Holds the message, code and OrderDetailData parsed from an order detail reply, each left null
 * when its JSON key is absent.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OrderDetailResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("data") val data: OrderDetailData? = null
)
