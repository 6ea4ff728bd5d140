/*
 * Latitude and longitude pair mapped by Gson; both coordinates default to 0.0 when not supplied.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Geolocation(@SerializedName("latitude")
                  val latitude: Double = 0.toDouble(),
                  @SerializedName("longitude")
                  val longitude: Double = 0.toDouble())
