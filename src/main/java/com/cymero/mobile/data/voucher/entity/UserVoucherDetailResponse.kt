/*
 * Wraps one UserVoucherDetailData as the payload of the shared BaseResponse envelope.
 */
package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep

@Keep
class UserVoucherDetailResponse(
		data: UserVoucherDetailData
) : BaseResponse<UserVoucherDetailData>(data)
