/*
 * Envelope for a promotion lookup: a code and a message as strings plus a GetPromoInfoBody under
 * data, all nullable and null when absent.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class GetPromoInfoResponse(@SerializedName("code")
                           val code: String? = null,
                           @SerializedName("message")
                           val message: String? = null,
                           @SerializedName("data")
                           val data: GetPromoInfoBody? = null)
