/*
 * Outermost link-account body, which nests LinkAccountDataRequest under a "data" key.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class LinkAccountRequest(
  @SerializedName("data")
  var data: LinkAccountDataRequest
) {
  constructor() : this(
    LinkAccountDataRequest()
  )
}
