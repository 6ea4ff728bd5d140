/*
 * Gson request body that wraps the voucher identifier payload under the "data" key.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

data class UserVoucherByIdRequest(
    @field:SerializedName("data")
    var data: UserVoucherIdRequestData
)
