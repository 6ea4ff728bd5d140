package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep as Keep2
import com.google.gson.annotations.SerializedName

/**
 * Serialized by Gson as {"data": {...}}. The inner object has no default, so one must always be
 * passed.
 */
@Keep2
class PopupBannerRequest (
    @SerializedName("data")
    var data: PopupBannerRequestData
)
