package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

import com.cymero.mobile.data.common.base.BaseResponse

/**
 * The response of consultAndSaveOrder. The default data gives a no-arg constructor that holds an
 * empty UploadResultData.
 */
@Keep
class UploadSuccessResponse(data: UploadResultData = UploadResultData()) :
    BaseResponse<UploadResultData>(data)
