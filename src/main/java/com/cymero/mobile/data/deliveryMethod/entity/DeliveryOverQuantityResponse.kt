/*
 * Gson model for a quantity limit. The JSON key maxQTY is read into maxQuantity, and Keep holds
 * the class through shrinking.
 */
package com.cymero.mobile.data.deliveryMethod.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DeliveryOverQuantityResponse(
    @SerializedName("isLimit") val isLimit: Boolean,
    @SerializedName("maxQTY") val maxQuantity: Int
)
