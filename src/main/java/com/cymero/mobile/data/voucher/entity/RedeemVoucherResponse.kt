/*
 * Redeem reply whose payload is typed Any, so callers get no typed fields.
 */
package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.common.base.BaseResponse

class RedeemVoucherResponse(data: Any) : BaseResponse<Any>(data)
