/*
 * Gson model of one linked account that maps snake_case account_id and merchant_id to nullable
 * properties.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class LinkAccount(
    @SerializedName("account_id")
    val accountId: String? = null,

    @SerializedName("merchant_id")
    val merchantId: String? = null
)
