package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nested under auth inside UnLinkAccountDataRequest; uid defaults to empty.
 */
class UnLinkAccountAuthRequest(
    @field:c_2("uid")
    var uid: String = "",
)
