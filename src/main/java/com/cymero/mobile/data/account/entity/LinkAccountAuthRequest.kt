package com.cymero.mobile.data.account.entity

import json.JsonKey

class LinkAccountAuthRequest(
  @JsonKey("uid")
  var uid: String
) {
  /**
   * The no-argument form leaves uid blank, so set it before sending.
   */
  constructor() : this(
    ""
  )
}
