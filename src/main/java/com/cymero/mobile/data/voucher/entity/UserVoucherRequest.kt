package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Request wrapper. Its data is non-null and must be given at construction.
 */
@k_2
data class UserVoucherRequest(
		@c_2("data")
		var data: UserVoucherRequestData
)
