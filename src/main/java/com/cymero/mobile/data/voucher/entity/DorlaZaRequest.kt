/*
 * Request body whose voucherCode property is sent under the JSON key voucherId.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

data class DorlaZaRequest(
    @SerializedName("voucherId")
    var voucherCode: String? = ""
)
