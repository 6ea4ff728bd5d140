/*
 * Wraps the redeem payload so the JSON nests it under a data key.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequest(
    @SerializedName("data")
    var data: RedeemVoucherRequestData
)
