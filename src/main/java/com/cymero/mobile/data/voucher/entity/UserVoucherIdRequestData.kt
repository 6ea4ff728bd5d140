package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

/**
 * The property is voucherUserId, but the key given to SerializedName is "voucherId".
 */
class UserVoucherIdRequestData(
    @field:SerializedName("voucherId")
    var voucherUserId: String? = ""
)
