package com.cymero.mobile.data.order.entity

import com.cymero.mobile.data.common.base.BaseResponse
import androidx.annotation.Keep as k_2

/**
 * Adds no members; it only passes the given OrderDetail to the BaseResponse constructor.
 */
@k_2
class OrderDetailRequest(
    data: OrderDetail
) : BaseResponse<OrderDetail>(data)
