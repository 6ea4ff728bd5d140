/*
 * Gson model holding the nullable askFeedback flag of a feedback check.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName

class AskFeedback(
    @SerializedName("askFeedback")
    val askFeedback: Boolean? = null,
)
