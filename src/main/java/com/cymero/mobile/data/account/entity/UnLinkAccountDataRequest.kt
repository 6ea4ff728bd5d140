/*
 * Middle layer of the unlink body: Gson writes auth as a nested object beside the socialMedia
 * string.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class UnLinkAccountDataRequest(
    @field:SerializedName("auth")
    var auth: UnLinkAccountAuthRequest = UnLinkAccountAuthRequest(),
    @field:SerializedName("socialMedia")
    var socialMedia: String = "",
)
