/*
 * Wraps a single VoucherData as the data of a BaseResponse.
 */
package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.common.base.BaseResponse

class VoucherResponse(data: VoucherData) : BaseResponse<VoucherData>(data)
