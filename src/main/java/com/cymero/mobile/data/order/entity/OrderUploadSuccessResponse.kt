/*
 * Wraps an OrderResultData in BaseResponse, and the default argument supplies an all-null
 * OrderResultData.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

import com.cymero.mobile.data.common.base.BaseResponse

@Keep
class OrderUploadSuccessResponse(data: OrderResultData = OrderResultData()) :
    BaseResponse<OrderResultData>(data)
