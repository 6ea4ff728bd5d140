/*
 * Gson request body that wraps a ReviewOrderRequestData object under a single data key.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ReviewOrderRequest(
    @SerializedName("data")
    val data: ReviewOrderRequestData,
)
