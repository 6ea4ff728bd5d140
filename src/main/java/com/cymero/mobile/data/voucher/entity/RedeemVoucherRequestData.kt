/*
 * Inner redeem payload carrying a nullable voucher code under the voucherCode key.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequestData(
    @SerializedName("voucherCode")
    var voucherCode: String? = ""
)
