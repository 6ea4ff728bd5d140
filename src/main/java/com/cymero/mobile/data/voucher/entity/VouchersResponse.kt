/*
 * Wraps a list of VouchersData as the data of a BaseResponse.
 */
package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.common.base.BaseResponse

class VouchersResponse(data: List<VouchersData>) : BaseResponse<List<VouchersData>>(data)
