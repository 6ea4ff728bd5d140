/*
 * Holds one delivery option in parcelable form; method is derived from deliveryType through
 * DeliveryMethod.fromValue unless the caller passes one.
 */
package com.cymero.mobile.domain.deliveryMethod.entity

import android.os.Parcelable

import com.cymero.mobile.type.DeliveryMethod

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryMethodChannelEntity(
    val name: String,
    val deliveryType: String,
    val order: Int,
    val isActual: Boolean,
    val method: DeliveryMethod = DeliveryMethod.fromValue(deliveryType)
) : Parcelable
