/*
 * Gson "auth" payload that carries a uid, with a no-argument default constructor.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class LinkAccountAuthRequest(
  @SerializedName("uid")
  var uid: String
) {
  constructor() : this(
    ""
  )
}
