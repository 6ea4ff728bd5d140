/*
 * Request body holding only the merchant id, sent under the JSON key merchantId.
 */
package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetGoPayAccountRequest(
    @field:SerializedName("merchantId")
    val merchantId: String
)
