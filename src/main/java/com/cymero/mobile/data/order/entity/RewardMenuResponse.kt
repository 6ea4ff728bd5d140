/*
 * Gson model of one reward menu, with optional text and image fields and a list of SetItems. Every
 * parameter has a default, so Kotlin emits a no-arg constructor that Gson can call. Missing string
 * keys then stay null, and a missing items key leaves the empty list.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class RewardMenuResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imageURL") val imageURL: String? = null,
    @SerializedName("thumbnailURL") val thumbnailURL: String? = null,
    @SerializedName("menuGroupCode") val menuGroupCode: String? = null,
    @SerializedName("items") val items: List<SetItems> = emptyList(),
)
