package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as k_2

/**
 * isRedirect stays null when absent, which is distinct from an explicit false.
 */
@k_2
class RedirectInfo(
    @SerializedName("isRedirect") val isRedirect: Boolean? = null,
)
