/*
 * Middle layer of the link-account request, holding an auth block plus a social media name and id.
 * The no-argument constructor builds default values for every nested level.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class LinkAccountDataRequest(
  @SerializedName("auth")
  var auth: LinkAccountAuthRequest,
  @SerializedName("socialMedia")
  var socialMedia: String,
  @SerializedName("socialMediaId")
  var socialMediaId: String
) {
  constructor() : this(
    LinkAccountAuthRequest(),
    "",
    ""
  )
}
