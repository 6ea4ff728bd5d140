/*
 * Outer unlink body; Gson wraps everything under a single top-level "data" key.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class UnLinkAccountRequest(
    @field:SerializedName("data")
    var data: UnLinkAccountDataRequest = UnLinkAccountDataRequest(),
)
