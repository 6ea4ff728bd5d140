/*
 * Describes the store an order is sent to, as parsed by Gson; string fields default to null, while
 * the tax and charge fields default to zero.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class DestinationStore(
  @SerializedName("storeName")
  val storeName: String? = null,
  @SerializedName("storeCityName")
  val storeCityName: String? = null,
  @SerializedName("storeAddress")
  val storeAddress: String? = null,
  @SerializedName("taxPercentage")
  val taxPercentage: Number = 0,
  @SerializedName("outletCode")
  val outletCode: String? = null,
  @SerializedName("deliveryCharge")
  val deliveryChargeAmount: Double = 0.0,
  @SerializedName("storeCityCode")
  val storeCityCode: String? = null,
  @SerializedName("regionalName")
  val regionalName : String? = null,
  @SerializedName("posIPAddress")
  val posIPAddress : String? = null,
  @SerializedName("regionCode")
  val regionCode : String? = null,
  @SerializedName("faxNumber")
  val faxNumber : String? = null,
  @SerializedName("port")
  val port : String? = null,
    @SerializedName("deliveryChargeTax")
    val deliveryChargeTax: Number = 0
)
