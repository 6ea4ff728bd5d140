package com.cymero.mobile.data.voucher.entity

import f9.c_2
import tf.k_2

/**
 * voucherUserId defaults to an empty string rather than null, though null is still allowed.
 */
@k_2
class UserVoucherRequestData(
		@c_2("voucherUserId")
		var voucherUserId: String? = ""
)
