package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * This key is camelCase, unlike the snake_case keys in the responses.
 */
@k_2
data class GetGoPayAccountRequest(
    @field:c_2("merchantId")
    val merchantId: String
)
