package com.cymero.mobile.data.deliveryMethod.entity

import androidx.annotation.Keep as k_2

/**
 * There is no SerializedName here, so Gson reads keys matching these property names. Renaming a
 * property changes the JSON key it reads.
 */
@k_2
data class DeliveryMethodChannelResponse(
    val name: String,
    val deliveryType: String,
    val order: Int,
    val isActual: Boolean
)
