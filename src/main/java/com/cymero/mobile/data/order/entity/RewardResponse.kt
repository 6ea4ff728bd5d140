package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as k_2

/**
 * rewardMenu is nullable, unlike the items list inside each menu.
 */
@k_2
class RewardResponse(
    @SerializedName("id") val id:Int = 0,
    @SerializedName("rewardValue") val rewardValue: String? = null,
    @SerializedName("rewardMenu") val rewardMenu: List<RewardMenuResponse>? = null,
)
