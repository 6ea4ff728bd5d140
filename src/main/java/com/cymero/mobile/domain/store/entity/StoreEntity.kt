/*
 * Holds one store's address, charges, tax rate, order type and table number as read from JSON by
 * Gson, with each property bound to the key in its SerializedName annotation.
 */
package com.cymero.mobile.domain.store.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every property has a default, so keys absent from the JSON keep them: null for the strings, 0.0
 * for deliveryCharge and taxPercentage, and an empty string for firebaseCallStatus.
 */
@Keep
data class StoreEntity(

    @field:SerializedName("address")
    var address: String? = null,

    @field:SerializedName("zipCode")
    var zipCode: String? = null,

    @field:SerializedName("deliveryCharge")
    var deliveryCharge: Double = 0.0,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("areaName")
    var areaName: String? = null,

    @field:SerializedName("cityName")
    var cityName: String? = null,

    @field:SerializedName("countryName")
    var countryName: String? = null,

    @field:SerializedName("stateName")
    var stateName: String? = null,

    @field:SerializedName("outletCode")
    var outletCode: String? = null,

    @field:SerializedName("taxPercentage")
    var taxPercentage: Double = 0.0,

    @field:SerializedName("firebaseCallStatus")
    var firebaseCallStatus: String = "",

    @field:SerializedName("orderType")
    var orderType: String? = null,

    @field:SerializedName("tableNo")
    var tableNo: String? = null,
)
