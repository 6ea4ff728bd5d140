/*
 * Catering delivery-time query carrying the order quantity and a timezone string; both are
 * required constructor arguments with no defaults.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetCateringDeliveryTimeRequest(@SerializedName("orderQuantity")
                                          val orderQuantity: Int,
                                          @SerializedName("timezone")
                                          val timezone: String)
