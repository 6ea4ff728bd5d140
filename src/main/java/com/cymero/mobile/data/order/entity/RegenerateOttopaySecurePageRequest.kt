package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as k_2

/**
 * Carries only the order id; it defaults to empty for a no-argument construction.
 */
@k_2
class RegenerateOttopaySecurePageRequest(
    @SerializedName("orderId")var orderId:String = "",
)
