/*
 * Wraps GetStoreData under the JSON key data for sending.
 */
package com.cymero.mobile.data.store.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class GetStoreRequest(
  @SerializedName("data")
  var data: GetStoreData,
)
