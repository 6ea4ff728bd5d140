/*
 * Gson request body for a delivery price quote: the outer class puts everything under one "data"
 * key. The nested Data reuses the order-review line, voucher and address types, so a quote is
 * built from the same parts as an order review.
 */
package com.cymero.mobile.data.deliveryMethod.entity

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetDeliveryPriceRequest(
        @field:SerializedName("data")
        val data: Data
) : Serializable {

    /**
     * Every field is non-null in Kotlin, so all six must be supplied when building a request.
     */
    data class Data(
            @field:SerializedName("outletCode")
            val outletCode: String,
            @field:SerializedName("deliveryType")
            val deliveryType: String,
            @field:SerializedName("orderLines")
            val orderLines: List<ReviewOrderRequestData.OrderLine>,
            @field:SerializedName("orderType")
            val orderType: String,
            @field:SerializedName("voucherLines")
            val voucherLines: List<ReviewOrderRequestData.VoucherLine>,
            @field:SerializedName("deliveryAddress")
            val deliveryAddress: ReviewOrderRequestData.DeliveryAddress
    )

}
