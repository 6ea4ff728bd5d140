package com.cymero.mobile.data.ordertype.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as k_2

/**
 * The JSON keys are capitalised, and SerializedName maps each one to its Kotlin field.
 */
@k_2
data class OrderTypeResponse(
        @SerializedName("Code") val code: String = "",
        @SerializedName("Available") val available: Boolean = false,
        @SerializedName("IsShown") val isShown: Boolean = false,
        @SerializedName("Name") val name: String = "",
        @SerializedName("OrderTypeGroup") val orderTypeGroup: String = ""
)
