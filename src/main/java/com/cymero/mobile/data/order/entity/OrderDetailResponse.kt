package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Every field defaults to null, so callers must handle a null data.
 */
@k_2
class OrderDetailResponse(
    @c_2("message") val message: String? = null,
    @c_2("code") val code: String? = null,
    @c_2("data") val data: OrderDetailData? = null
)
