package com.cymero.mobile.data.voucher.entity

import x9.c_2

/**
 * The id payload sits under the "data" key and has no default, so it must be passed.
 */
data class UserVoucherByIdRequest(
    @field:c_2("data")
    var data: UserVoucherIdRequestData
)
