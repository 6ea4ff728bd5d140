/*
 * Holds one order type as the API returns it, with JSON keys fixed by the annotations. Keys
 * missing from the JSON keep the empty or false defaults.
 */
package com.cymero.mobile.data.ordertype.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class OrderTypeResponse(
        @SerializedName("Code") val code: String = "",
        @SerializedName("Available") val available: Boolean = false,
        @SerializedName("IsShown") val isShown: Boolean = false,
        @SerializedName("Name") val name: String = "",
        @SerializedName("OrderTypeGroup") val orderTypeGroup: String = ""
)
