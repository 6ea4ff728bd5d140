package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Single non-null field; an empty orderId is not rejected here.
 */
@k_2
data class GetMidtransOrderStatusRequest(
    @c_2("orderId")
    val orderId: String,
)
