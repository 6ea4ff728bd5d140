package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property is voucherUserId, but the key given to c_2 is "voucherId".
 */
class UserVoucherIdRequestData(
    @field:c_2("voucherId")
    var voucherUserId: String? = ""
)
