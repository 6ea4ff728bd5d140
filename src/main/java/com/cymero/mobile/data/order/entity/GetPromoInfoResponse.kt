package com.cymero.mobile.data.order.entity

import f9.SerializedName
import tf.Keep2

/**
 * Code, message and the GetPromoInfoBody payload default to null, so each may be missing.
 */
@Keep2
class GetPromoInfoResponse(@SerializedName("code")
                           val code: String? = null,
                           @SerializedName("message")
                           val message: String? = null,
                           @SerializedName("data")
                           val data: GetPromoInfoBody? = null)
