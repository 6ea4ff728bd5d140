package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Outermost unlink object; data holds the auth uid and socialMedia.
 */
class UnLinkAccountRequest(
    @field:c_2("data")
    var data: UnLinkAccountDataRequest = UnLinkAccountDataRequest(),
)
