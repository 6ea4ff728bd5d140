/*
 * Request body for a store lookup, keyed by outlet code and order type. Timezone and requestId
 * default to fresh values computed on each construction, and plateNumber starts empty.
 */
package com.cymero.mobile.data.store.entity

import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class GetStoreData(
  @SerializedName("outletCode")
  var outletCode: String,
  @SerializedName("orderType")
  var orderType: String,
  @SerializedName("timezone")
  var timezone: String = TimeUtils.getTimeZoneOffset(),
  @SerializedName("requestId")
  var requestId: String = DeviceIdentifier().generateDeviceId(),
  @SerializedName("plateNumber")
  var plateNumber: String = ""
)
