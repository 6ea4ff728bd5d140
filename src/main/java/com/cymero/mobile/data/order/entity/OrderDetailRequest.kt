/*
 * Wraps an OrderDetail by passing it straight to the BaseResponse constructor.
 */
package com.cymero.mobile.data.order.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep

@Keep
class OrderDetailRequest(
    data: OrderDetail
) : BaseResponse<OrderDetail>(data)
