/*
 * Gson model that groups a nullable list of linked accounts under a nullable payment method name.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class LinkAccountsData(
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    @SerializedName("accounts")
    val accounts: List<LinkAccount>? = null
)
