/*
 * Gson request body that sends a voucher code, which defaults to empty.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

data class VoucherCodeRequest(
    @field:SerializedName("voucherCode")
    var voucherCode: String? = ""
)
