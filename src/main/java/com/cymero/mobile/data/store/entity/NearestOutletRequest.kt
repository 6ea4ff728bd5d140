package com.cymero.mobile.data.store.entity

import f9.SerializedName
import tf.Keep

/**
 * The data field is nullable and defaults to null.
 */
@Keep
class NearestOutletRequest(
  @SerializedName("data")
  var data: NearestOutletData? = null
)
