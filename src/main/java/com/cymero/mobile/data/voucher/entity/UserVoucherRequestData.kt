package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * voucherUserId defaults to an empty string rather than null, though null is still allowed.
 */
@k_2
class UserVoucherRequestData(
		@c_2("voucherUserId")
		var voucherUserId: String? = ""
)
