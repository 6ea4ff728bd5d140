/*
 * Holds a charge request whose fields Gson writes under camelCase JSON keys, with grossAmount sent
 * as a whole Int.
 */
package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChargeGoPayAccountRequest(
    @field:SerializedName("merchantId")
    val merchantId: String,
    @field:SerializedName("accountId")
    val accountId: String,
    @field:SerializedName("paymentOptionToken")
    val paymentOptionToken: String,
    @field:SerializedName("orderId")
    val orderId: String,
    @field:SerializedName("grossAmount")
    val grossAmount: Int
)
