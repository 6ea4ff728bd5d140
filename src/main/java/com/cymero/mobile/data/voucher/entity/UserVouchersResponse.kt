package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep as k_2

/**
 * Response whose payload is a list of UserVouchersData entries.
 */
@k_2
class UserVouchersResponse(
		data: List<UserVouchersData>
) : BaseResponse<List<UserVouchersData>>(data)
