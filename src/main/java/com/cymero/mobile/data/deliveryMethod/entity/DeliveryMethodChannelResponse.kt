/*
 * Gson model of one delivery channel entry. It has no SerializedName annotations, so the JSON keys
 * must match the property names.
 */
package com.cymero.mobile.data.deliveryMethod.entity

import androidx.annotation.Keep

@Keep
data class DeliveryMethodChannelResponse(
    val name: String,
    val deliveryType: String,
    val order: Int,
    val isActual: Boolean
)
