package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as JsonKey

class LinkAccountDataRequest(
  @JsonKey("auth")
  var auth: LinkAccountAuthRequest,
  @JsonKey("socialMedia")
  var socialMedia: String,
  @JsonKey("socialMediaId")
  var socialMediaId: String
) {
  /**
   * The no-argument form nests a default auth and leaves both social-media strings blank.
   */
  constructor() : this(
    LinkAccountAuthRequest(),
    "",
    ""
  )
}
