/*
 * Gson response holding one nullable redirect flag; null means the key was absent.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class RedirectInfo(
    @SerializedName("isRedirect") val isRedirect: Boolean? = null,
)
