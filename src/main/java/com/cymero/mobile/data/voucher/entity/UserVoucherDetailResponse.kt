package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep as k_2

/**
 * Response whose payload is a single UserVoucherDetailData rather than a list.
 */
@k_2
class UserVoucherDetailResponse(
		data: UserVoucherDetailData
) : BaseResponse<UserVoucherDetailData>(data)
