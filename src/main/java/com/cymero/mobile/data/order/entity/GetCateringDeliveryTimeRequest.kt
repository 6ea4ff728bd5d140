package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as Keep2

/**
 * Neither field has a default, so quantity and timezone must always be given.
 */
@Keep2
data class GetCateringDeliveryTimeRequest(@SerializedName("orderQuantity")
                                          val orderQuantity: Int,
                                          @SerializedName("timezone")
                                          val timezone: String)
