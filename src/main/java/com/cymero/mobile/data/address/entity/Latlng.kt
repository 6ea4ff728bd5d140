package com.cymero.mobile.data.address.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike GetPlaceIdData, both coordinates here may be null.
 */
class Latlng(@c_2("lat") var lat: Double? = null,
             @c_2("lng") var lng: Double? = null)
