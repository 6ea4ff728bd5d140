/*
 * Innermost part of the unlink request body, which Gson serialises as {"uid": ...}.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class UnLinkAccountAuthRequest(
    @field:SerializedName("uid")
    var uid: String = "",
)
