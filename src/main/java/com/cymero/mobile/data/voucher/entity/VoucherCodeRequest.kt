package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * voucherCode can be null, yet it starts as an empty string, not null.
 */
data class VoucherCodeRequest(
    @field:c_2("voucherCode")
    var voucherCode: String? = ""
)
