package com.cymero.mobile.data.payment.entity

import f9.c_2
import tf.k_2

/**
 * Single non-null field; an empty orderId is not rejected here.
 */
@k_2
data class GetMidtransOrderStatusRequest(
    @c_2("orderId")
    val orderId: String,
)
