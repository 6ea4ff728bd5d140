package com.cymero.mobile.data.order.entity

import f9.SerializedName
import tf.Keep2

/**
 * The key "minimumDelivery" differs from the property name, and the time arrives as a String.
 */
@Keep2
data class GetCateringDeliveryTimeResponse(@SerializedName("minimumDelivery")
                                           val minimumDeliveryTime: String)
