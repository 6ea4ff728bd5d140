package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON keys are snake_case while the Kotlin names are camelCase. Both ids may be null.
 */
class LinkAccount(
    @JsonKey("account_id")
    val accountId: String? = null,

    @JsonKey("merchant_id")
    val merchantId: String? = null
)
