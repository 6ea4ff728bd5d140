/*
 * Non-nullable coordinate pair sent as the body of getPlaceId.
 */
package com.cymero.mobile.data.address.entity

import com.google.gson.annotations.SerializedName

class GetPlaceIdData(@SerializedName("lat") var lat: Double,
                     @SerializedName("lng") var lng: Double) {
}
