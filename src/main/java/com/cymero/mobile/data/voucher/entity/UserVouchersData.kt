package com.cymero.mobile.data.voucher.entity

import com.cymero.mobile.data.order.entity.RewardMenuResponse
import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * List entry. Unlike the detail type, rewardMenu here is a non-null List that defaults to empty.
 */
@k_2
class UserVouchersData(
    @c_2("voucherUserId")
    var voucherUserId: String? = null,

    @c_2("voucherNameID")
    var voucherNameID: String? = null,

    @c_2("voucherNameEN")
    var voucherNameEN: String? = null,

    @c_2("image")
    var image: String? = null,

    @c_2("expireTime")
    var expireTime: String? = null,

    @c_2("isCombine")
    val isCombine: Boolean = false,

    @c_2("promotionId")
    val promotionId: List<Int> = emptyList(),

    @c_2("rewardMenu")
    val rewardMenu: List<RewardMenuResponse> = emptyList()
)
