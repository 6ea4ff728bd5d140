package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

@k_2
class DestinationStore(
  @c_2("storeName")
  val storeName: String? = null,
  @c_2("storeCityName")
  val storeCityName: String? = null,
  @c_2("storeAddress")
  val storeAddress: String? = null,
  @c_2("taxPercentage")
  val taxPercentage: Number = 0,
  @c_2("outletCode")
  val outletCode: String? = null,
  @c_2("deliveryCharge")
  val deliveryChargeAmount: Double = 0.0,
  @c_2("storeCityCode")
  val storeCityCode: String? = null,
  @c_2("regionalName")
  val regionalName : String? = null,
  @c_2("posIPAddress")
  val posIPAddress : String? = null,
  @c_2("regionCode")
  val regionCode : String? = null,
  @c_2("faxNumber")
  val faxNumber : String? = null,
  @c_2("port")
  val port : String? = null,
    @c_2("deliveryChargeTax")
    val deliveryChargeTax: Number = 0
)
