/*
 * Wraps a PromotionRequestData payload under the "data" key for a promotion detail request.
 */
package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromotionDetailRequest(
    @SerializedName("data")
    var data: PromotionRequestData
)
