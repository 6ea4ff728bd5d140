/*
 * Describes a delivery address that Gson maps from JSON. Every field is nullable, mutable and
 * defaults to null, so a missing key stays null and code can fill in or change parts after
 * parsing.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep preserves the field names that SerializedName and reflection rely on when the app is
 * minified.
 */
@Keep
class DeliveryAddress (
    @SerializedName("address")
    var address: String? = null,

    @SerializedName("countryName")
    var countryName: String? = null,

    @SerializedName("geolocation")
    var geolocation: Geolocation? = null,

    @SerializedName("zipCode")
    var zipCode: String? = null,

    @SerializedName("stateName")
    var stateName: String? = null,

    @SerializedName("areaName")
    var areaName: String? = null,

    @SerializedName("notes")
    var notes: String? = null,

    @SerializedName("cityName")
    var cityName: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("distance")
    var distance: Double? = null,

    @SerializedName("plateNumber")
    var plateNumber: String? = null


)
