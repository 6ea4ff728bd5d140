/*
 * Search body that sends query under the JSON key f_name, with a timezone computed for each
 * instance.
 */
package com.cymero.mobile.data.store.entity

import com.cymero.mobile.utils.TimeUtils
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class SearchOutletData(
  @SerializedName("f_name")
  var query: String? = null,
  @SerializedName("timezone")
  var timezone: String = TimeUtils.getTimeZoneOffset()
)
