package com.cymero.mobile.data.voucher.entity

import f9.c_2
import tf.k_2

/**
 * Request wrapper. Its data is non-null and must be given at construction.
 */
@k_2
data class UserVoucherRequest(
		@c_2("data")
		var data: UserVoucherRequestData
)
