/*
 * Request body for a nearest-outlet query, built from a lat and lng pair and a type. Timezone
 * defaults to a fresh offset from TimeUtils for each instance.
 */
package com.cymero.mobile.data.store.entity

import com.cymero.mobile.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class NearestOutletData(
  @SerializedName("requestId")
  var requestId: String = "",
  @SerializedName("lat")
  var lat: Float = 0f,
  @SerializedName("lng")
  var lng: Float = 0f,
  @SerializedName("type")
  var type: String = "",
  @SerializedName("timezone")
  var timezone: String = TimeUtils.getTimeZoneOffset(),
)
