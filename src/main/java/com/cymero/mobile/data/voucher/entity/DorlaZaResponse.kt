package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.common.base.BaseResponse

/**
 * Fixes the BaseResponse payload type to DorlaZaResponseData.
 */
class DorlaZaResponse(data: DorlaZaResponseData) : BaseResponse<DorlaZaResponseData>(data)
