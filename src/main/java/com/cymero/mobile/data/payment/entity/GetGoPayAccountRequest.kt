package com.cymero.mobile.data.payment.entity

import f9.c_2
import tf.k_2

/**
 * This key is camelCase, unlike the snake_case keys in the responses.
 */
@k_2
data class GetGoPayAccountRequest(
    @field:c_2("merchantId")
    val merchantId: String
)
