/*
 * Gson-mapped feedback reply whose message, code and redirect data all default to null when the
 * JSON omits them.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class FeedbackResponse(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("data")
    val data: RedirectInfo? = null
)
