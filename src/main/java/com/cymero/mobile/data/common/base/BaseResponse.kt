package com.cymero.mobile.data.common.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only data is required; code and message default to null.
 */
@Keep
open class BaseResponse<T> (
        @c_2("data") var data: T,
        @c_2("code") var code: String? = null,
        @c_2("message") var message: String? = null
)
