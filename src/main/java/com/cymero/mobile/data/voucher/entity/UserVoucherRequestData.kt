/*
 * Holds the voucherUserId sent inside UserVoucherRequest's data object; its type also allows null.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class UserVoucherRequestData(
		@SerializedName("voucherUserId")
		var voucherUserId: String? = ""
)
