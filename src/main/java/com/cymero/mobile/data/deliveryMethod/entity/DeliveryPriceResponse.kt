/*
 * Gson model of a delivery price, which PriceResponseParser reads inside ResponseWithResult before
 * DeliveryPriceMapper converts it. It holds the price, the discount and the price after discount,
 * plus a nested arrival-time object.
 */
package com.cymero.mobile.data.deliveryMethod.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DeliveryPriceResponse(
    @SerializedName("price") val price: Double,
    @SerializedName("eta") val eta: Eta,
    @SerializedName("discount") val discount: Double,
    @SerializedName("priceAfterDiscount") val priceAfterDiscount: Double
) {
    /**
     * Keep is repeated here because the nested class also has to survive shrinking so Gson can
     * fill it.
     */
    @Keep
    data class Eta(
        @SerializedName("total") val total: Int,
        @SerializedName("hours") val hours: Int,
        @SerializedName("minutes") val minutes: Int
    )
}
