package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as Keep2

/**
 * The key "minimumDelivery" differs from the property name, and the time arrives as a String.
 */
@Keep2
data class GetCateringDeliveryTimeResponse(@SerializedName("minimumDelivery")
                                           val minimumDeliveryTime: String)
