package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Every property is mutable, nullable and null by default. This is not a data class, so two
 * instances compare by identity, not content.
 */
@k_2
class DeliveryAddress (
    @c_2("address")
    var address: String? = null,

    @c_2("countryName")
    var countryName: String? = null,

    @c_2("geolocation")
    var geolocation: Geolocation? = null,

    @c_2("zipCode")
    var zipCode: String? = null,

    @c_2("stateName")
    var stateName: String? = null,

    @c_2("areaName")
    var areaName: String? = null,

    @c_2("notes")
    var notes: String? = null,

    @c_2("cityName")
    var cityName: String? = null,

    @c_2("name")
    var name: String? = null,

    @c_2("distance")
    var distance: Double? = null,

    @c_2("plateNumber")
    var plateNumber: String? = null


)
