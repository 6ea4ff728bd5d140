package com.cymero.mobile.data.address.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both coordinates are non-null and must be supplied by the caller.
 */
class GetPlaceIdData(@c_2("lat") var lat: Double,
                     @c_2("lng") var lng: Double) {
}
