/*
 * Gson response envelope with message and code strings and an optional RewardResponse payload;
 * each field stays null when its key is absent.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class PromoSchemaResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("data") val data: RewardResponse? = null,
)
