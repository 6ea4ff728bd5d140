/*
 * Holds the result of an order upload: a checkout URL, the order id and the amount, each null when
 * its key is missing.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class OrderResultData(
    @SerializedName("checkoutUrl") var checkoutUrl: String? = null,
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("orderAmount") var orderAmount: Number? = null,
)
