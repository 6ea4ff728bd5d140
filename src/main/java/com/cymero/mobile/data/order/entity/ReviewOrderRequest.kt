package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as k_2

/**
 * Wraps the review payload under a single data key, which is required.
 */
@k_2
data class ReviewOrderRequest(
    @SerializedName("data")
    val data: ReviewOrderRequestData,
)
