/*
 * Wraps NearestOutletData under data, and that field is nullable and starts null.
 */
package com.cymero.mobile.data.store.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class NearestOutletRequest(
  @SerializedName("data")
  var data: NearestOutletData? = null
)
