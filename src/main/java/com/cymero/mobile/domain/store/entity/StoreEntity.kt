package com.cymero.mobile.domain.store.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Only firebaseCallStatus among the text fields is non-null, defaulting to an empty string; both
 * Double fields default to 0.0 and other fields stay null until set.
 */
@k_2
data class StoreEntity(

    @field:c_2("address")
    var address: String? = null,

    @field:c_2("zipCode")
    var zipCode: String? = null,

    @field:c_2("deliveryCharge")
    var deliveryCharge: Double = 0.0,

    @field:c_2("name")
    var name: String? = null,

    @field:c_2("areaName")
    var areaName: String? = null,

    @field:c_2("cityName")
    var cityName: String? = null,

    @field:c_2("countryName")
    var countryName: String? = null,

    @field:c_2("stateName")
    var stateName: String? = null,

    @field:c_2("outletCode")
    var outletCode: String? = null,

    @field:c_2("taxPercentage")
    var taxPercentage: Double = 0.0,

    @field:c_2("firebaseCallStatus")
    var firebaseCallStatus: String = "",

    @field:c_2("orderType")
    var orderType: String? = null,

    @field:c_2("tableNo")
    var tableNo: String? = null,
)
