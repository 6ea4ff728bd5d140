package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * The id payload sits under the "data" key and has no default, so it must be passed.
 */
data class UserVoucherByIdRequest(
    @field:c_2("data")
    var data: UserVoucherIdRequestData
)
