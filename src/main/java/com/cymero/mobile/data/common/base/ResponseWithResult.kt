/*
 * Reads a response whose envelope sits under "result" and exposes its payload as data.
 */
package com.cymero.mobile.data.common.base

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseWithResult<T>(@SerializedName("result") val result:  BaseResponse<T>) {
    val data: T = result.data
}
