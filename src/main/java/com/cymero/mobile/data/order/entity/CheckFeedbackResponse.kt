/*
 * Gson model of a feedback check response, with a message, a code and a nested AskFeedback
 * payload, all nullable and defaulting to null.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName

class CheckFeedbackResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("data")
    val data: AskFeedback? = null,
)
