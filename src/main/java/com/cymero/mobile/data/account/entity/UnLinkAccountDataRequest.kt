package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults build an empty auth object, so auth is never null.
 */
class UnLinkAccountDataRequest(
    @field:c_2("auth")
    var auth: UnLinkAccountAuthRequest = UnLinkAccountAuthRequest(),
    @field:c_2("socialMedia")
    var socialMedia: String = "",
)
