/*
 * Summary of one voucher in a user's voucher list, mapped by Gson from JSON keys of the same
 * names. Every parameter has a default, so Kotlin generates a no-argument constructor. The
 * promotionId and rewardMenu lists start empty rather than null whenever that constructor runs.
 */
package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.order.entity.RewardMenuResponse
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class UserVouchersData(
    @SerializedName("voucherUserId")
    var voucherUserId: String? = null,

    @SerializedName("voucherNameID")
    var voucherNameID: String? = null,

    @SerializedName("voucherNameEN")
    var voucherNameEN: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("expireTime")
    var expireTime: String? = null,

    @SerializedName("isCombine")
    val isCombine: Boolean = false,

    @SerializedName("promotionId")
    val promotionId: List<Int> = emptyList(),

    @SerializedName("rewardMenu")
    val rewardMenu: List<RewardMenuResponse> = emptyList()
)
