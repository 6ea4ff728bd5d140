/*
 * Nullable latitude/longitude pair read from JSON; either may be absent.
 */
package com.cymero.mobile.data.address.entity

import com.google.gson.annotations.SerializedName

class Latlng(@SerializedName("lat") var lat: Double? = null,
             @SerializedName("lng") var lng: Double? = null)
