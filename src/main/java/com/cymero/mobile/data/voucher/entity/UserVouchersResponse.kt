/*
 * Wraps a list of UserVouchersData as the payload of the shared BaseResponse envelope.
 */
package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep

@Keep
class UserVouchersResponse(
		data: List<UserVouchersData>
) : BaseResponse<List<UserVouchersData>>(data)
