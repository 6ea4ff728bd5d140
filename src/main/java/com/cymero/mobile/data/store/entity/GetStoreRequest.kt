package com.cymero.mobile.data.store.entity

import f9.SerializedName
import tf.Keep

/**
 * Wraps GetStoreData; the data field is required and non-null.
 */
@Keep
class GetStoreRequest(
  @SerializedName("data")
  var data: GetStoreData,
)
