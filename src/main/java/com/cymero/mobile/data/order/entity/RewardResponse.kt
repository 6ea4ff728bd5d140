/*
 * Gson model of a reward, with an id that defaults to 0, an optional reward value string and an
 * optional list of RewardMenuResponse entries.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class RewardResponse(
    @SerializedName("id") val id:Int = 0,
    @SerializedName("rewardValue") val rewardValue: String? = null,
    @SerializedName("rewardMenu") val rewardMenu: List<RewardMenuResponse>? = null,
)
