/*
 * Holds the minimum delivery time, read as a string from JSON key minimumDelivery.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetCateringDeliveryTimeResponse(@SerializedName("minimumDelivery")
                                           val minimumDeliveryTime: String)
