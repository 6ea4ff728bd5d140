/*
 * Types BaseResponse's payload as OrderHistoryData, defaulting to a new empty instance.
 */
package com.cymero.mobile.data.order.entity

import com.cymero.mobile.data.common.base.BaseResponse

import androidx.annotation.Keep

@Keep
class OrderHistoryResponse(data: OrderHistoryData = OrderHistoryData()) : BaseResponse<OrderHistoryData>(data)
