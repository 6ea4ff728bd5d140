/*
 * Wraps the popup banner query so it serializes under a "data" key.
 */
package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PopupBannerRequest (
    @SerializedName("data")
    var data: PopupBannerRequestData
)
