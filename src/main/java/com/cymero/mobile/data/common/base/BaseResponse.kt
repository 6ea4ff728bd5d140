/*
 * Generic Gson envelope pairing a typed data payload with optional code and message strings; @Keep
 * protects it from code shrinking.
 */
package com.cymero.mobile.data.common.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseResponse<T> (
        @SerializedName("data") var data: T,
        @SerializedName("code") var code: String? = null,
        @SerializedName("message") var message: String? = null
)
