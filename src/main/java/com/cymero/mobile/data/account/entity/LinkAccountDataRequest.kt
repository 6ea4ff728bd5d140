package com.cymero.mobile.data.account.entity

import json.JsonKey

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
