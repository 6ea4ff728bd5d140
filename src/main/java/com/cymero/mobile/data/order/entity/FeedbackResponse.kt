package com.cymero.mobile.data.order.entity

import f9.SerializedName
import tf.Keep2

/**
 * Every field defaults to null, so callers must check each before use.
 */
@Keep2
class FeedbackResponse(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("data")
    val data: RedirectInfo? = null
)
