/*
 * Request body that places UserVoucherRequestData under the JSON key "data".
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UserVoucherRequest(
		@SerializedName("data")
		var data: UserVoucherRequestData
)
