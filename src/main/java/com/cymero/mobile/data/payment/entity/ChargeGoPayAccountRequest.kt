package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * grossAmount is an Int here, but the charge response returns gross_amount as a String.
 */
@k_2
data class ChargeGoPayAccountRequest(
    @field:c_2("merchantId")
    val merchantId: String,
    @field:c_2("accountId")
    val accountId: String,
    @field:c_2("paymentOptionToken")
    val paymentOptionToken: String,
    @field:c_2("orderId")
    val orderId: String,
    @field:c_2("grossAmount")
    val grossAmount: Int
)
