package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * accounts may be null as well as empty, so callers must check both.
 */
class LinkAccountsData(
    @JsonKey("paymentMethod")
    val paymentMethod: String? = null,

    @JsonKey("accounts")
    val accounts: List<LinkAccount>? = null
)
